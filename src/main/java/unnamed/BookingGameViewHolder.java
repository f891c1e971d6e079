/*
 * Holds the views of one booking-game row. They are found by id once in the constructor, then
 * written by BookingGameAdapter on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

final class BookingGameViewHolder extends CommonViewHolder2 {

    /**
     * Tapping this area opens the game detail; the follow button is a separate tap target with its
     * own listener.
     */
    View contentArea;
    /**
     * Its selected state, text and text colour show whether the user has booked the game.
     */
    Button followButton;
    TextView likeCountText;
    TextView bookingTimeText;
    SimpleDraweeView iconView;
    TextView titleText;
    TextView descText;
    TextView markText;
    /**
     * The adapter matches label numbers 1 to 6 to these six icons and hides all of them before
     * each bind.
     */
    ImageView labelIcon1;
    ImageView labelIcon2;
    ImageView labelIcon3;
    ImageView labelIcon4;
    ImageView labelIcon5;
    ImageView labelIcon6;
    /**
     * Shown or hidden as a whole; bookingTimeText is filled only while this is shown.
     */
    View topSection;

    BookingGameViewHolder(View itemView) {
        super(itemView);
        contentArea = itemView.findViewById(R.id.content_area);
        // Each cast throws ClassCastException if the view under that id has another type, and a
        // missing id leaves the field null.
        followButton = (Button) itemView.findViewById(R.id.follow_button);
        likeCountText = (TextView) itemView.findViewById(R.id.follow_count);
        iconView = (SimpleDraweeView) itemView.findViewById(R.id.card_item_icon);
        descText = (TextView) itemView.findViewById(R.id.card_item_desc);
        markText = (TextView) itemView.findViewById(R.id.card_item_mark);
        titleText = (TextView) itemView.findViewById(R.id.card_item_title);
        labelIcon1 = (ImageView) itemView.findViewById(R.id.category_icon_1);
        labelIcon2 = (ImageView) itemView.findViewById(R.id.category_icon_2);
        labelIcon3 = (ImageView) itemView.findViewById(R.id.category_icon_3);
        labelIcon4 = (ImageView) itemView.findViewById(R.id.category_icon_4);
        labelIcon5 = (ImageView) itemView.findViewById(R.id.category_icon_5);
        labelIcon6 = (ImageView) itemView.findViewById(R.id.category_icon_6);
        topSection = itemView.findViewById(R.id.top_section);
        bookingTimeText = (TextView) itemView.findViewById(R.id.booking_time);
    }
}
