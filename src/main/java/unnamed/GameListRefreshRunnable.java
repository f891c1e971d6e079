/*
 * Runnable that reloads the first page of the game list with firstRequestGameList(false), unlike
 * the auth and retry listeners, which pass true.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;

/**
 * 描述: 重新请求游戏列表
 */
public final class GameListRefreshRunnable implements Runnable {

    final GameListFragment fragment;

    public GameListRefreshRunnable(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.firstRequestGameList(false);
    }
}
