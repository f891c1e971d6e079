/*
 * Routes a task button tap. Status 1 asks the user service to pay out the task's reward by id, and
 * any other status is handed to the adapter's actionListener.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.ScoreTaskInfo;

final class ScoreTaskClickListener2 implements View.OnClickListener {
    final ScoreTaskAdapter2 adapter;
    final ScoreTaskInfo info;

    ScoreTaskClickListener2(ScoreTaskAdapter2 scoreTaskAdapter2, ScoreTaskInfo scoreTaskInfo) {
        this.adapter = scoreTaskAdapter2;
        this.info = scoreTaskInfo;
    }

    @Override
    public final void onClick(View v) {
        if (this.info.getStatus() == 1) {
            ManagerRegistry.findManager(UserService.class).requestScoreTaskCash(this.info.getTaskId());
            return;
        }
        this.adapter.actionListener.onScoreTaskAction(this.info);
    }
}
