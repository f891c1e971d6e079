/*
 * Opens the task detail screen for the row's task id when the row itself is tapped; the claim
 * button has its own listener.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class ScoreTaskDetailClickListener implements View.OnClickListener {
    final ScoreTaskInfo scoreTaskInfo;
    final ScoreTaskAdapter owner;

    ScoreTaskDetailClickListener(final ScoreTaskAdapter owner, final ScoreTaskInfo scoreTaskInfo) {
        this.owner = owner;
        this.scoreTaskInfo = scoreTaskInfo;
    }

    @Override
    public final void onClick(final View view) {
        NavigationUtil.getInstance().toGameTaskDetailActivity(this.owner.context, this.scoreTaskInfo.getTaskId(), true);
    }
}
