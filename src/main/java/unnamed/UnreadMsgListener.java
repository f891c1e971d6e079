/*
 * When the user reads the message list, asks the game list fragment to request the unread message
 * count again.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.manager.event.IFocusMsgEvent;

public final class UnreadMsgListener implements IFocusMsgEvent {
    public UnreadMsgListener(final GameListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public final void onUserReadMsgList() {
            listFragment.requestUnReadMsg();
    }

    final GameListFragment listFragment;
}
