/*
 * Close handler for the game list's floating button. It hides the button with GONE, so the button
 * takes no space, then reports the close through ActivityHelper.onFloatClosed with the fragment's
 * context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;

public final class GameListFloatCloseListener implements View.OnClickListener {
    final GameListFragment fragment;

    public GameListFloatCloseListener(GameListFragment gameListFragment) {
        this.fragment = gameListFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.csdButton.setVisibility(View.GONE);
        ActivityHelper.onFloatClosed(this.fragment.getContext());
    }
}
