/*
 * Calls the fragment's requestHomeInfo on every login state change, whatever loginState and
 * isSuccess hold, since neither flag is read.
 */
package unnamed;

import com.fenrelor.syb.client.game.UpComingGameFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class LoginStateListener2 implements IAuthEvent {

    final UpComingGameFragment fragment;

    public LoginStateListener2(UpComingGameFragment gameFragment) {
        fragment = gameFragment;
    }

    @Override
    public final void onUserLoginStateChange(boolean loginState, boolean isSuccess) {
        fragment.requestHomeInfo();
    }

    @Override
    public final void onUserKickout() {

    }
}
