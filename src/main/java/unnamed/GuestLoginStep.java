/*
 * Logs a guest user in again with the account saved by AccountStore before later popups run.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.AuthInfo;

public final class GuestLoginStep implements AnnouncementAction {
    final FragmentActivity activity;

    public GuestLoginStep(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(AnnouncementCallback chain) {
        UserService userService = ManagerRegistry.findManager(UserService.class);
        if (userService.isGuest()) {
            AuthInfo auth = new AccountStore().loadAccount(activity);
            // With a saved account the callback advances the chain, so return avoids a second
            // next. For a non-guest user or when no account is saved, the chain advances at once.
            if (auth != null) {
                userService.loginNoPwdMd5(auth.getUserName(), auth.pwd, new GuestLoginCallback(this, activity, chain));
                return;
            }
        }
        chain.next();
    }
}
