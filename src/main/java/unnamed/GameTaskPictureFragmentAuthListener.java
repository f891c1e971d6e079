/*
 * Makes the picture task fragment request its data again on a kick-out or any login state change;
 * the login and source flags are not consulted.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.GameTaskPictureFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class GameTaskPictureFragmentAuthListener implements IAuthEvent {
    final GameTaskPictureFragment fragment;

    public GameTaskPictureFragmentAuthListener(GameTaskPictureFragment gameTaskPictureFragment) {
        this.fragment = gameTaskPictureFragment;
    }

    public final void onUserKickout() {
        this.fragment.requestData();
    }

    public final void onUserLoginStateChange(boolean isLogin, boolean fromLoginPage) {
        this.fragment.requestData();
    }
}
