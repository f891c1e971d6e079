/*
 * Holds one score task row's title, amount and action views, each looked up once by id; taskId
 * stays 0 until something else sets it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

final class ScoreTaskViewHolder2 extends CommonViewHolder2 {
    TextView actionButton;
    TextView amountView;
    int taskId;
    TextView titleView;

    /**
     * A view whose id is missing from the row layout leaves its field null.
     */
    ScoreTaskViewHolder2(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.task_title);
        this.amountView = (TextView) view.findViewById(R.id.task_amount);
        this.actionButton = (TextView) view.findViewById(R.id.task_action);
    }
}
