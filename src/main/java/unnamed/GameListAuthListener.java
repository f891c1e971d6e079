/*
 * Reacts to any login-state change by calling firstRequestGameList(true) on its GameListFragment,
 * whatever the guest and login flags are; a kick-out event does nothing.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

/**
 * 描述: 游戏首页登录相关操作
 */
public final class GameListAuthListener implements IAuthEvent {

    final GameListFragment fragment;

    public GameListAuthListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUserLoginStateChange(boolean isGuest, boolean isLogin) {
        fragment.firstRequestGameList(true);
    }

    @Override
    public final void onUserKickout() {
    }
}
