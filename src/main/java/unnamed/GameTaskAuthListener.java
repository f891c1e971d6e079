/*
 * Reloads the game task detail activity's data after a kick-out or any change in login state,
 * whichever way the login and guest flags point.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class GameTaskAuthListener implements IAuthEvent {
    final GameTaskDetailActivity activity;
    
    public GameTaskAuthListener(final GameTaskDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onUserKickout() {
        activity.requestData();
    }
    
    @Override
    public final void onUserLoginStateChange(boolean isLogin, boolean isGuest) {
        activity.requestData();
    }
}
