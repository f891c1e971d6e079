/*
 * Lists score tasks, each with a title that shows progress, a reward amount and one action button
 * whose look depends on status. Holders currently on screen are kept in attachedHolders. This lets
 * ScoreTaskStateListener3, registered in the constructor, mark a task claimed without a rebind. A
 * button tap either requests the reward directly or goes to actionListener.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

public final class ScoreTaskAdapter2 extends BaseRecyclerAdapter {
    /**
     * Must be set before any task whose status is not 1 is tapped, because the click listener
     * calls it without a null check.
     */
    public ScoreTaskActionListener actionListener;
    /**
     * Holders attached to the window, without duplicates; they are added and removed in the attach
     * and detach callbacks.
     */
    List<ScoreTaskViewHolder2> attachedHolders = new ArrayList<>();
    private Context context;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        ScoreTaskViewHolder2 viewHolder = (ScoreTaskViewHolder2) holder;
        ScoreTaskInfo scoreTaskInfo = (ScoreTaskInfo) item;
        if (scoreTaskInfo != null) {
            viewHolder.taskId = scoreTaskInfo.getTaskId();
            // Example: title Share, progress 1 and total 3 give "Share (1/3)".
            StringBuilder sb = new StringBuilder(scoreTaskInfo.getTaskTitle());
            sb.append(" (").append(scoreTaskInfo.getTaskProgress()).append("/");
            sb.append(scoreTaskInfo.getTaskTotalProgress()).append(")");
            viewHolder.titleView.setText(sb.toString());
            viewHolder.amountView.setText(" + " + scoreTaskInfo.getTaskTotalAmount());
            // The background and enabled state are reset on every bind because a recycled holder
            // may still be in the disabled status-2 state.
            viewHolder.actionButton.setBackground(this.context.getResources().getDrawable(R.drawable.btn_task_do));
            viewHolder.actionButton.setEnabled(true);
            // Status 1 and statuses other than 2 keep the button active and differ only in label.
            // Status 2 disables the button and gives it the done background.
            if (scoreTaskInfo.getStatus() == 1) {
                viewHolder.actionButton.setText("领取");
            } else if (scoreTaskInfo.getStatus() == 2) {
                viewHolder.actionButton.setText("已领取");
                viewHolder.actionButton.setBackground(this.context.getResources().getDrawable(R.drawable.btn_task_undo));
                viewHolder.actionButton.setEnabled(false);
            } else {
                viewHolder.actionButton.setText("去完成");
            }
            viewHolder.actionButton.setOnClickListener(new ScoreTaskClickListener2(this, scoreTaskInfo));
        }


    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_score_task, parent, false);
        return new ScoreTaskViewHolder2(view);
    }

    @Override
    protected final void onViewAttachedToWindow(@NonNull CommonViewHolder2 holder) {
        ScoreTaskViewHolder2 viewHolder = (ScoreTaskViewHolder2) holder;
        super.onViewAttachedToWindow(viewHolder);
        // The contains check keeps a holder from being listed twice if it is attached again.
        if (!this.attachedHolders.contains(viewHolder)) {
            this.attachedHolders.add(viewHolder);
        }
    }

    @Override
    protected final void onViewDetachedFromWindow(@NonNull CommonViewHolder2 holder) {
        ScoreTaskViewHolder2 viewHolder = (ScoreTaskViewHolder2) holder;
        super.onViewDetachedFromWindow(viewHolder);
        if (this.attachedHolders.contains(viewHolder)) {
            this.attachedHolders.remove(viewHolder);
        }
    }

    public ScoreTaskAdapter2(Context context) {
        this.context = context;
        // The state listener is registered against this context through EventCenter.
        EventCenter.addHandlerWithSource(this.context, new ScoreTaskStateListener3(this, context));
    }
}
