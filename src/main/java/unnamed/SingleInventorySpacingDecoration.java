/*
 * Puts a gap of 4, scaled by UiUtils.densityScale, below every row of the single inventory list.
 * Unlike the other inventory spacing decorations, no row gets a top gap.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.trade.SingleInventoryListFragment;

public final class SingleInventorySpacingDecoration extends RecyclerView.ItemDecoration {
    final SingleInventoryListFragment fragment;

    public SingleInventorySpacingDecoration(SingleInventoryListFragment singleInventoryListFragment) {
        this.fragment = singleInventoryListFragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, UiUtils.densityScale(this.fragment.getActivity(), 4.0f));
    }
}
