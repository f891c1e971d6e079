/*
 * Reloads the daily task fragment's data whenever the user is kicked out or the login state
 * changes, whatever the login and guest flags say.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.DailyTaskFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class DailyTaskAuthListener implements IAuthEvent {
    final DailyTaskFragment fragment;
    
    public DailyTaskAuthListener(final DailyTaskFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onUserKickout() {
        fragment.requestData();
    }
    
    @Override
    public final void onUserLoginStateChange(boolean isLogin, boolean isGuest) {
        fragment.requestData();
    }
}
