/*
 * Puts the profile fragment back into its guest layout when the user logs out or is kicked out. A
 * change to logged in leaves the fragment untouched, whatever isChanged says.
 */
package unnamed;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class MySelfAuthListener implements IAuthEvent {
    final MySelfFragment fragment;

    public MySelfAuthListener(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUserLoginStateChange(boolean isLoggined, boolean isChanged) {
        if (!isLoggined) {
            this.fragment.resetGuestUI();
        }
    }

    @Override
    public final void onUserKickout() {
        this.fragment.resetGuestUI();
    }
}
