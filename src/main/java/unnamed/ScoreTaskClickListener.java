/*
 * Handles a tap on a task's claim button. Guests are sent to login. Other users log an event,
 * trigger a claim request for the task id, and have the button disabled for 1500 ms.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class ScoreTaskClickListener implements View.OnClickListener {
    final ScoreTaskViewHolder scoreTaskHolder;
    final ScoreTaskInfo scoreTaskInfo;
    final ScoreTaskAdapter owner;

    ScoreTaskClickListener(final ScoreTaskAdapter owner, final ScoreTaskInfo scoreTaskInfo, final ScoreTaskViewHolder scoreTaskHolder) {
        this.owner = owner;
        this.scoreTaskInfo = scoreTaskInfo;
        this.scoreTaskHolder = scoreTaskHolder;
    }

    @Override
    public final void onClick(final View view) {
        if (ManagerRegistry.findManager(UserService.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(this.owner.context, true);
        } else {
            StatisticsUtil.onEvent("event_score_game_task", this.scoreTaskInfo.getTaskTitle());
            ManagerRegistry.findManager(UserService.class).requestScoreGameTaskCash(this.scoreTaskInfo.getTaskId(), 0);
            // The runnable is posted before the button is disabled, but both run on the main
            // thread. It therefore cannot fire until this click handler has returned and the
            // button is already off.
            this.owner.mainHandler.postDelayed(new EnableButtonRunnable(this), 1500L);
            this.scoreTaskHolder.actionButton.setEnabled(false);
        }
    }
}
