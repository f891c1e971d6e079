/*
 * Reloads the first page of the game list whenever the login state changes, whatever the old and
 * new states are; kick-out events are received but do nothing.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class UserAuthListener implements IAuthEvent {
    public UserAuthListener(final GameListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public final void onUserKickout() {
    }

    @Override
    public final void onUserLoginStateChange(final boolean oldState, final boolean newState) {
        listFragment.firstRequestGameList(true);
    }

    final GameListFragment listFragment;
}
