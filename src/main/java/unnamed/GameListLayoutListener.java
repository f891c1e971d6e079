/*
 * Layout-change listener for the game list. It puts the gift package icon and the floating button
 * back at bounds stored on the fragment in its pageIndex, pageSize, totalCount and loadedCount
 * fields.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;

public final class GameListLayoutListener implements View.OnLayoutChangeListener {
    final GameListFragment fragment;

    public GameListLayoutListener(GameListFragment gameListFragment) {
        this.fragment = gameListFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // restore the saved bounds of the floating views when the layout moves them
        if ((this.fragment.pageIndex != 0 || this.fragment.pageSize != 0 || this.fragment.totalCount != 0 || this.fragment.loadedCount != 0) && (this.fragment.pageIndex != top || this.fragment.pageSize != bottom || this.fragment.totalCount != left || this.fragment.loadedCount != right)) {
            // Nothing happens while all four stored values are zero, or while the new bounds
            // already match them. Stored left 10, top 20, right 110 and bottom 120, against a new
            // top of 0, lay both views out at (10, 20, 110, 120).
            this.fragment.giftPkgIcon.layout(this.fragment.totalCount, this.fragment.pageIndex, this.fragment.loadedCount, this.fragment.pageSize);
            this.fragment.csdButton.layout(this.fragment.totalCount, this.fragment.pageIndex, this.fragment.loadedCount, this.fragment.pageSize);
        }
    }
}
