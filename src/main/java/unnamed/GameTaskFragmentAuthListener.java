/*
 * Makes the game task fragment request its data again on a kick-out or any login state change; the
 * flags passed with the change are not read, so both events cause the same refresh.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.GameTaskFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class GameTaskFragmentAuthListener implements IAuthEvent {
    final GameTaskFragment fragment;

    public GameTaskFragmentAuthListener(GameTaskFragment gameTaskFragment) {
        this.fragment = gameTaskFragment;
    }

    public final void onUserKickout() {
        this.fragment.requestData();
    }

    public final void onUserLoginStateChange(boolean isLogin, boolean fromLoginPage) {
        this.fragment.requestData();
    }
}
