/*
 * Adds vertical gaps to rows of the inventory search list, using 4 scaled by UiUtils.densityScale.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.trade.SearchInventoryFragment;

public final class SearchInventorySpacingDecoration extends RecyclerView.ItemDecoration {
    final SearchInventoryFragment fragment;

    public SearchInventorySpacingDecoration(SearchInventoryFragment searchInventoryFragment) {
        this.fragment = searchInventoryFragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spacing = UiUtils.densityScale(this.fragment.getActivity(), 4.0f);
        // Position 1, not 0, gets the extra top gap. With a spacing of s, row 1 gets s above and
        // below, while rows 0, 2 and 3 get s only below.
        if (1 == position) {
            outRect.set(0, spacing, 0, spacing);
        } else {
            outRect.set(0, 0, 0, spacing);
        }
    }
}
