/*
 * Reloads the invitation data on the invitation screen whenever the login state changes to logged
 * in; logging out and being kicked out are ignored.
 */
package unnamed;

import com.fenrelor.syb.client.myself.InvitationActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class InvitationAuthListener implements IAuthEvent {
    final InvitationActivity activity;

    public InvitationAuthListener(InvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserLoginStateChange(boolean isLogin, boolean isInit) {
        if (isLogin) {
            this.activity.requestInvitation();
        }
    }

    @Override
    public final void onUserKickout() {
    }
}
