/*
 * Reloads the booked games fragment when a login happens, calling startRefresh and then
 * requestData, while logouts and kick-outs are ignored.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.UserBookedGameFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class UserBookedAuthListener implements IAuthEvent {
    final UserBookedGameFragment fragment;
    
    public UserBookedAuthListener(final UserBookedGameFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onUserKickout() {
    }
    
    @Override
    public final void onUserLoginStateChange(boolean isLogin, boolean isGuest) {
        if (isLogin) {
            fragment.startRefresh();
            fragment.requestData();
        }
    }
}
