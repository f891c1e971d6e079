/*
 * Sets grid span sizes for the compensation list. A GameInfo item takes one span and any other
 * item takes two, twice a game's width.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.model.GameInfo;

public final class CompensationSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CompensationActivity activity;

    public CompensationSpanSizeLookup(CompensationActivity compensationActivity) {
        this.activity = compensationActivity;
    }

    @Override
    public final int getSpanSize(int position) {
        if (activity.dataList.get(position) instanceof GameInfo) {
            return 1;
        } else {
            return 2;
        }
    }
}
