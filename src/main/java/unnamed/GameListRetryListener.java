/*
 * Retry handler whose onReload calls firstRequestGameList(true), the same call made on a
 * login-state change.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;

/**
 * 描述: 重试的监听事件
 */
public final class GameListRetryListener implements ReloadListener2 {

    final GameListFragment fragment;

    public GameListRetryListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReload() {
        fragment.firstRequestGameList(true);
    }
}
