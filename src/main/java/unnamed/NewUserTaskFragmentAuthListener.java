/*
 * Reloads the new-user task fragment's data on a kick-out or any login state change, without
 * looking at the flags passed with the change.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.NewUserTaskFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class NewUserTaskFragmentAuthListener implements IAuthEvent {
    final NewUserTaskFragment fragment;

    public NewUserTaskFragmentAuthListener(NewUserTaskFragment newUserTaskFragment) {
        this.fragment = newUserTaskFragment;
    }

    public final void onUserKickout() {
        this.fragment.requestData();
    }

    public final void onUserLoginStateChange(boolean isLogin, boolean fromLoginPage) {
        this.fragment.requestData();
    }
}
