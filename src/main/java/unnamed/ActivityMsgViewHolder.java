/*
 * Holds the views of one activity-message row, looked up by id once in the constructor so that
 * binding does not search the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

final class ActivityMsgViewHolder extends CommonViewHolder2 {

    /**
     * ActivityMsgAdapter writes these package-visible fields on each bind; a field is null if the
     * layout has no view with its id.
     */
    SimpleDraweeView iconView;
    TextView titleText;
    TextView tagText;
    TextView actTitleText;
    TextView contentText;
    TextView timeText;
    private View dividerTop;
    private View dividerBottom;
    private View badgeView;

    public ActivityMsgViewHolder(View itemView) {
        super(itemView);
        // Each cast throws ClassCastException if the view under that id in the layout is of
        // another type.
        iconView = (SimpleDraweeView) itemView.findViewById(R.id.act_icon);
        titleText = (TextView) itemView.findViewById(R.id.act_title_tx);
        tagText = (TextView) itemView.findViewById(R.id.msgType_txt);
        actTitleText = (TextView) itemView.findViewById(R.id.title_txt);
        contentText = (TextView) itemView.findViewById(R.id.description_txt);
        timeText = (TextView) itemView.findViewById(R.id.date_txt);
        dividerTop = itemView.findViewById(R.id.item_divider);
        dividerBottom = itemView.findViewById(R.id.divider_line);
        badgeView = itemView.findViewById(R.id.img_badge);
    }
}
