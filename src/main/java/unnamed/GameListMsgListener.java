/*
 * When the user has read the message list, calls requestUnReadMsg on the GameListFragment so the
 * unread messages are fetched again.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.manager.event.IFocusMsgEvent;

/**
 * 描述: 监听消息
 */
public final class GameListMsgListener implements IFocusMsgEvent {

    final GameListFragment fragment;

    public GameListMsgListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUserReadMsgList() {
        fragment.requestUnReadMsg();
    }
}
