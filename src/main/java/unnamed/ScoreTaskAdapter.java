/*
 * Binds score-task rows and keeps their claim buttons in step with task state events. The
 * constructor registers a ScoreTaskStateListener2 with EventCenter for the context. The attach and
 * detach hooks maintain attachedHolders, the on-screen holders that listener searches by taskId to
 * mark a claimed task without a rebind. Each bind sets the title, reward, icon, end time and
 * button state, and attaches fresh click listeners bound to the current item and holder.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class ScoreTaskAdapter extends BaseRecyclerAdapter {
    /**
     * Main-thread handler that ScoreTaskClickListener uses to re-enable a button after a delay.
     */
    Handler mainHandler;
    /**
     * Contains each holder at most once, from the moment it is attached until it is detached.
     */
    List<ScoreTaskViewHolder> attachedHolders;
    Context context;

    public ScoreTaskAdapter(Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.attachedHolders = new ArrayList<ScoreTaskViewHolder>();
        this.context = context;
        EventCenter.addHandlerWithSource(context, new ScoreTaskStateListener2(this, context));
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup viewGroup) {
        return new ScoreTaskViewHolder(inflater.inflate(R.layout.item_game_task, viewGroup, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull final CommonViewHolder2 commonViewHolder, @NonNull final Object o) {
        ScoreTaskViewHolder scoreTaskViewHolder = (ScoreTaskViewHolder) commonViewHolder;
        ScoreTaskInfo scoreTaskInfo = (ScoreTaskInfo) o;
        // A null item hides the row and stops binding here.
        if (scoreTaskInfo == null) {
            scoreTaskViewHolder.setVisibility(false);
            return;
        }
        scoreTaskViewHolder.setVisibility(true);
        scoreTaskViewHolder.titleView.setText(scoreTaskInfo.getTaskTitle());
        scoreTaskViewHolder.rewardView.setText("奖励: +" + scoreTaskInfo.getTaskTotalAmount());
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this.context, scoreTaskInfo.getImgUrl(), scoreTaskViewHolder.iconView);
        final StringBuilder sb = new StringBuilder();
        sb.append("任务时间: ");
        String substring = "";
        try {
            // Any failure to parse the end time, including a null value, leaves substring empty,
            // so the row shows only the fixed prefix and suffix.
            final String format = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(scoreTaskInfo.getEndTime()));
            // Drops the first 5 characters (the four-digit year and its marker) and the last 3
            // (the ':ss' seconds), leaving month, day, hours and minutes.
            substring = format.substring(5, format.length() - 3);
        } catch (Exception ex) {
        }
        sb.append(substring).append(" 结束");
        // Stored so ScoreTaskStateListener2 can find this holder by task id.
        scoreTaskViewHolder.taskId = scoreTaskInfo.getTaskId();
        // Text, background and enabled state are set in both branches, because a recycled holder
        // may still show another task's state.
        if (scoreTaskInfo.getIsReceived() == 1) {
            scoreTaskViewHolder.actionButton.setText("已领取");
            scoreTaskViewHolder.actionButton.setBackground(this.context.getResources().getDrawable(R.drawable.score_task_received_bg));
            scoreTaskViewHolder.actionButton.setEnabled(false);
        } else {
            scoreTaskViewHolder.actionButton.setText("领取");
            scoreTaskViewHolder.actionButton.setBackground(this.context.getResources().getDrawable(R.drawable.score_task_receive_bg));
            scoreTaskViewHolder.actionButton.setEnabled(true);
        }
        scoreTaskViewHolder.timeView.setText(sb.toString());
        scoreTaskViewHolder.actionButton.setOnClickListener(new ScoreTaskClickListener(this, scoreTaskInfo, scoreTaskViewHolder));
        scoreTaskViewHolder.itemView.setOnClickListener(new ScoreTaskDetailClickListener(this, scoreTaskInfo));
    }

    @Override
    protected final void onViewAttachedToWindow(@NonNull final CommonViewHolder2 commonViewHolder2) {
        final ScoreTaskViewHolder scoreTaskViewHolder = (ScoreTaskViewHolder) commonViewHolder2;
        super.onViewAttachedToWindow(scoreTaskViewHolder);
        // The contains checks keep the list free of duplicates even if attach is reported twice.
        if (!this.attachedHolders.contains(scoreTaskViewHolder)) {
            this.attachedHolders.add(scoreTaskViewHolder);
        }
    }

    @Override
    protected final void onViewDetachedFromWindow(@NonNull final CommonViewHolder2 commonViewHolder2) {
        final ScoreTaskViewHolder scoreTaskViewHolder = (ScoreTaskViewHolder) commonViewHolder2;
        super.onViewDetachedFromWindow(scoreTaskViewHolder);
        if (this.attachedHolders.contains(scoreTaskViewHolder)) {
            this.attachedHolders.remove(scoreTaskViewHolder);
        }
    }
}
