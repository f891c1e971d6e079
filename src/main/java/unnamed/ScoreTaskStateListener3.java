/*
 * Reacts to score task state events by marking the matching on-screen task as claimed. It acts
 * only on a non-null event whose mission type is not 3 and whose task state is 1. It searches the
 * adapter's attached holders for one with the event's mission id. On the first match it logs the
 * mission name, disables the button with the done label and background, and shows a toast with the
 * score amount.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.ScoreTaskCashInfo;

import java.util.Iterator;

final class ScoreTaskStateListener3 implements IScoreTaskStateEvent {
    final ScoreTaskAdapter2 adapter;
    final Context context;

    ScoreTaskStateListener3(ScoreTaskAdapter2 scoreTaskAdapter2, Context context) {
        this.adapter = scoreTaskAdapter2;
        this.context = context;
    }

    @Override
    public final void onScoreTaskStateChange(ScoreTaskCashInfo scoreTaskCashInfo) {
        if (scoreTaskCashInfo != null && scoreTaskCashInfo.getMissionType() != 3 && scoreTaskCashInfo.getTaskState() == 1) {
            Iterator<ScoreTaskViewHolder2> it = this.adapter.attachedHolders.iterator();
            while (it.hasNext()) {
                ScoreTaskViewHolder2 viewHolder = it.next();
                if (viewHolder.taskId == scoreTaskCashInfo.getMissionId()) {
                    StatisticsUtil.trackEventWithLabel("event_score_task_click", scoreTaskCashInfo.getMissionName());
                    viewHolder.actionButton.setText("已领取");
                    viewHolder.actionButton.setBackground(this.context.getResources().getDrawable(R.drawable.btn_task_undo));
                    viewHolder.actionButton.setEnabled(false);
                    UiUtils.showToast("恭喜领取了" + scoreTaskCashInfo.getScoreAmount() + "分");
                    // Holders that are off screen are not in the list, so nothing changes for
                    // them.
                    return;
                }
            }
        }
    }
}
