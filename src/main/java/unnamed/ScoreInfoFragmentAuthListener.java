/*
 * Makes the score info fragment request its data when the login state changes, while a kick-out
 * event is ignored and leaves the fragment unchanged.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.ScoreInfoFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class ScoreInfoFragmentAuthListener implements IAuthEvent {
    final ScoreInfoFragment fragment;

    @Override
    public final void onUserKickout() {
    }

    public ScoreInfoFragmentAuthListener(ScoreInfoFragment scoreInfoFragment) {
        this.fragment = scoreInfoFragment;
    }

    @Override
    public final void onUserLoginStateChange(boolean isLogin, boolean fromLoginPage) {
        this.fragment.requestData();
    }
}
