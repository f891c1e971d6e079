package unnamed;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Row views are looked up once here. taskId is 0 until the first bind with a non-null item sets
 * it.
 */
final class ScoreTaskViewHolder extends CommonViewHolder2 {
    SimpleDraweeView iconView;
    TextView titleView;
    TextView timeView;
    TextView rewardView;
    TextView actionButton;
    /**
     * Matched against mission ids from state events.
     */
    int taskId;

    ScoreTaskViewHolder(final View view) {
        super(view);
        this.iconView = (SimpleDraweeView) view.findViewById(2131623956);
        this.titleView = (TextView) view.findViewById(2131624237);
        this.timeView = (TextView) view.findViewById(2131624240);
        this.rewardView = (TextView) view.findViewById(2131624238);
        this.actionButton = (TextView) view.findViewById(2131624239);
    }
}
