/*
 * Registered as a follow-event listener for a GameListFragment, but onFollow ignores its game id
 * and flag and does nothing.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.manager.event.IFollowEvent;

/**
 * 描述: 关注游戏监听
 */
public final class GameListFollowListener implements IFollowEvent {

    final GameListFragment fragment;

    public GameListFollowListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFollow(int gameID, boolean isFollow) {
    }
}
