/*
 * Request callback that shows the download-started toast on its activity only when the result code
 * is 0. The message and the result values are never read.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import com.fenrelor.syb.R;

final class GameInfoActivityCallback extends RequestCallback2 {
    final FragmentActivity activity;

    GameInfoActivityCallback(Object owner, FragmentActivity activity) {
        super(owner);
        this.activity = activity;
    }

    @Override
    public final void onResult(int code, String message, Object... results) {
        if (code == 0) {
            UiUtils.showToastRes(this.activity, R.string.download_start_tips);
        }
    }
}
