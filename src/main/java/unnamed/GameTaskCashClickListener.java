/*
 * Handles the cash-in button on a game task detail screen: guests are sent to the login page, and
 * other users get a score cash request for this task sent through UserService.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class GameTaskCashClickListener implements View.OnClickListener {
    final GameTaskDetailActivity activity;
    final ScoreTaskInfo info;
    
    public GameTaskCashClickListener(final GameTaskDetailActivity activity, final ScoreTaskInfo info) {
        this.activity = activity;
        this.info = info;
    }
    
    @Override
    public final void onClick(View v) {
        // The guest check is read at click time, so logging in while the screen is open changes
        // the outcome.
        if (ManagerRegistry.findManager(UserService.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(activity, true);
        } else {
            ManagerRegistry.findManager(UserService.class).requestScoreGameTaskCash(info
            .getTaskId(), 1);
        }
    }
}
