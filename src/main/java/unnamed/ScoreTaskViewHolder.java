/*
 * Holds the views of one score-task row, each looked up once by id, together with the id of the
 * task last bound to it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

final class ScoreTaskViewHolder extends CommonViewHolder2 {
    SimpleDraweeView iconView;
    TextView titleView;
    TextView timeView;
    TextView rewardView;
    TextView actionButton;
    /**
     * Stays 0 until the first bind. ScoreTaskStateListener2 compares it with an event's mission id
     * to find the row.
     */
    int taskId;

    ScoreTaskViewHolder(final View view) {
        super(view);
        this.iconView = (SimpleDraweeView) view.findViewById(R.id.game_icon);
        this.titleView = (TextView) view.findViewById(R.id.task_name);
        this.timeView = (TextView) view.findViewById(R.id.task_time);
        this.rewardView = (TextView) view.findViewById(R.id.task_award);
        this.actionButton = (TextView) view.findViewById(R.id.tv_task_operate);
    }
}
