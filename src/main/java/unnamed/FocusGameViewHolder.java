/*
 * Holds the views of one followed-game message row. They are found by id once in the constructor
 * and written by FocusGameMsgAdapter on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

final class FocusGameViewHolder extends CommonViewHolder2 {

    SimpleDraweeView iconView;
    TextView titleText;
    TextView timeText;
    TextView dateText;
    TextView contentText;
    View actionArea;
    View addButton;
    View detailButton;
    View bottomDivider;

    FocusGameViewHolder(View itemView) {
        super(itemView);
        iconView = (SimpleDraweeView) itemView.findViewById(R.id.card_item_icon);
        titleText = (TextView) itemView.findViewById(R.id.card_item_title);
        // timeText gets the relative time (HH:mm today, month and day otherwise), and dateText
        // gets the short M-d date.
        timeText = (TextView) itemView.findViewById(R.id.date_txt);
        dateText = (TextView) itemView.findViewById(R.id.bottom_date_txt);
        contentText = (TextView) itemView.findViewById(R.id.card_description);
        bottomDivider = itemView.findViewById(R.id.bottom_divider);
        // The adapter gives actionArea, addButton and detailButton separate listeners on each
        // bind.
        actionArea = itemView.findViewById(R.id.content_area);
        addButton = itemView.findViewById(R.id.btn_add);
        detailButton = itemView.findViewById(R.id.card_enter);
    }
}
