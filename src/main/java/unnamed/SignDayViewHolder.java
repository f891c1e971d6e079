/*
 * Holds a direct reference to most views on the sign-in card, each looked up once in the
 * constructor, so ScoreRegisterAdapter can bind and set listeners without searching the tree
 * again. The day labels, reward icons, point labels and tip labels are numbered 1 to 7 to line up
 * with the adapter's day markers and with reward list indexes 0 to 6. The avatar pendant is not
 * held here; the adapter finds it on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

final class SignDayViewHolder extends CommonViewHolder2 {
    RelativeLayout creditsLayout;
    /**
     * The sign-in button (signin_button), whose enabled state, text and background the adapter
     * sets from the sign status on each bind.
     */
    TextView registerButton;
    TextView taskText;
    TextView prizeListText;
    TextView faqText;
    TextView statusText;

    /**
     * A SimpleDraweeView so the adapter can load the avatar through the image loader and reach its
     * drawee hierarchy.
     */
    SimpleDraweeView avatarView;
    TextView nameText;
    TextView pointsText;

    /**
     * Day labels, reset to their day numbers on every bind and then partly overwritten with today
     * and tomorrow markers.
     */
    TextView day1;
    TextView day2;
    TextView day3;
    TextView day4;
    TextView day5;
    TextView day6;
    TextView day7;

    /**
     * Reward icon per slot: gift rewards get a click listener, and point rewards have it cleared.
     */
    ImageView rewardIcon1;
    ImageView rewardIcon2;
    ImageView rewardIcon3;
    ImageView rewardIcon4;
    ImageView rewardIcon5;
    ImageView rewardIcon6;
    ImageView rewardIcon7;

    /**
     * The "+points" text for a slot, hidden for gift rewards.
     */
    TextView rewardPoints1;
    TextView rewardPoints2;
    TextView rewardPoints3;
    TextView rewardPoints4;
    TextView rewardPoints5;
    TextView rewardPoints6;
    TextView rewardPoints7;

    /**
     * Tip text for a slot, shown only for point rewards whose index is below the sign-in count.
     */
    TextView rewardTip1;
    TextView rewardTip2;
    TextView rewardTip3;
    TextView rewardTip4;
    TextView rewardTip5;
    TextView rewardTip6;
    TextView rewardTip7;

    SignDayViewHolder(View itemView) {
        super(itemView);

        // Each cast assumes the layout's view type for that id; a mismatch throws
        // ClassCastException here, when the holder is created.
        creditsLayout = (RelativeLayout) itemView.findViewById(R.id.creditsLayout);
        registerButton = (TextView) itemView.findViewById(R.id.signin_button);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.userIcon);
        nameText = (TextView) itemView.findViewById(R.id.userName);
        pointsText = (TextView) itemView.findViewById(R.id.userCredits);

        rewardIcon1 = (ImageView) itemView.findViewById(R.id.iv_reward_1);
        rewardIcon2 = (ImageView) itemView.findViewById(R.id.iv_reward_2);
        rewardIcon3 = (ImageView) itemView.findViewById(R.id.iv_reward_3);
        rewardIcon4 = (ImageView) itemView.findViewById(R.id.iv_reward_4);
        rewardIcon5 = (ImageView) itemView.findViewById(R.id.iv_reward_5);
        rewardIcon6 = (ImageView) itemView.findViewById(R.id.iv_reward_6);
        rewardIcon7 = (ImageView) itemView.findViewById(R.id.iv_reward_7);

        rewardPoints1 = (TextView) itemView.findViewById(R.id.tv_reward_points_1);
        rewardPoints2 = (TextView) itemView.findViewById(R.id.tv_reward_points_2);
        rewardPoints3 = (TextView) itemView.findViewById(R.id.tv_reward_points_3);
        rewardPoints4 = (TextView) itemView.findViewById(R.id.tv_reward_points_4);
        rewardPoints5 = (TextView) itemView.findViewById(R.id.tv_reward_points_5);
        rewardPoints6 = (TextView) itemView.findViewById(R.id.tv_reward_points_6);
        rewardPoints7 = (TextView) itemView.findViewById(R.id.tv_reward_points_7);

        rewardTip1 = (TextView) itemView.findViewById(R.id.tv_reward_1);
        rewardTip2 = (TextView) itemView.findViewById(R.id.tv_reward_2);
        rewardTip3 = (TextView) itemView.findViewById(R.id.tv_reward_3);
        rewardTip4 = (TextView) itemView.findViewById(R.id.tv_reward_4);
        rewardTip5 = (TextView) itemView.findViewById(R.id.tv_reward_5);
        rewardTip6 = (TextView) itemView.findViewById(R.id.tv_reward_6);
        rewardTip7 = (TextView) itemView.findViewById(R.id.tv_reward_7);

        day1 = (TextView) itemView.findViewById(R.id.day1);
        day2 = (TextView) itemView.findViewById(R.id.day2);
        day3 = (TextView) itemView.findViewById(R.id.day3);
        day4 = (TextView) itemView.findViewById(R.id.day4);
        day5 = (TextView) itemView.findViewById(R.id.day5);
        day6 = (TextView) itemView.findViewById(R.id.day6);
        day7 = (TextView) itemView.findViewById(R.id.day7);
        taskText = (TextView) itemView.findViewById(R.id.task_text);
        prizeListText = (TextView) itemView.findViewById(R.id.prizeListText);
        faqText = (TextView) itemView.findViewById(R.id.faq_text);
        statusText = (TextView) itemView.findViewById(R.id.text_sign_status);
    }
}
