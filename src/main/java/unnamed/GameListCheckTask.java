/*
 * Runnable that calls the game list fragment's checkDownLoadTask when run, so the check can be
 * posted or scheduled.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;

public final class GameListCheckTask implements Runnable {
    final GameListFragment fragment;

    public GameListCheckTask(GameListFragment gameListFragment) {
        this.fragment = gameListFragment;
    }

    @Override
    public final void run() {
        this.fragment.checkDownLoadTask();
    }
}
