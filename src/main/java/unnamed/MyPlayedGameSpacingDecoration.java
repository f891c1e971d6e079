/*
 * Adds vertical gaps between rows of the played-game RecyclerView, using 4 scaled by
 * UiUtils.densityScale.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.trade.MyPlayedGameListFragment;

public final class MyPlayedGameSpacingDecoration extends RecyclerView.ItemDecoration {
    final MyPlayedGameListFragment fragment;

    public MyPlayedGameSpacingDecoration(MyPlayedGameListFragment myPlayedGameListFragment) {
        this.fragment = myPlayedGameListFragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spacing = UiUtils.densityScale(this.fragment.getActivity(), 4.0f);
        // Only adapter position 0 also gets a top gap, so the first row sits as far from the list
        // edge as rows sit from each other. Any other row, including a view with no adapter
        // position (-1), gets only the bottom gap.
        if (position == 0) {
            outRect.set(0, spacing, 0, spacing);
        } else {
            outRect.set(0, 0, 0, spacing);
        }
    }
}
