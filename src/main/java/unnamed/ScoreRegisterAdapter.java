/*
 * Binds a single sign-in card for the credit center: avatar, name and point total, the sign-in
 * button, seven day labels with today and tomorrow markers, and seven reward slots. Guest state is
 * read from UserService on every bind and click, so the card switches between logged-out and
 * logged-in looks without keeping a flag of its own. Gift reward slots get a RewardClickListener
 * and point slots get none. Every button on the card routes to this adapter's onClick, which
 * switches on view id to sign in, open credits, the prize list, tasks or the FAQ page.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.RewardInfo;
import com.fenrelor.syb.model.ScoreRegisterInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class ScoreRegisterAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    /**
     * Package-visible so RewardClickListener can navigate and cast it to show its dialog.
     */
    Context context;

    public ScoreRegisterAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        // The cast holds because onCreateViewHolder here only ever returns SignDayViewHolder.
        SignDayViewHolder vh = (SignDayViewHolder) holder;
        ScoreRegisterInfo scoreRegisterInfo = (ScoreRegisterInfo) data;
        if (scoreRegisterInfo != null) {
            // Guest look: placeholder name and avatar, a pendant made INVISIBLE so it keeps its
            // space, and a blank points label in the guest colour.
            if (ManagerRegistry.findManager(UserService.class).isGuest()) {
                vh.nameText.setText("未登录");
                vh.avatarView.setImageResource(R.drawable.sign_avatar_default);
                vh.itemView.findViewById(R.id.ivAvatarPendant).setVisibility(View.INVISIBLE);
                vh.pointsText.setText("");
                vh.pointsText.setTextColor(context.getResources().getColor(R.color.download_btn_text));
            } else {
                vh.itemView.findViewById(R.id.ivAvatarPendant).setVisibility(View.VISIBLE);
                vh.avatarView.setImageResource(R.drawable.sign_avatar_default);
                vh.pointsText.setTextColor(context.getResources().getColor(R.color.sign_points_text));
            }
            // Auth info is applied after either branch, so whenever it is present its avatar and
            // name replace the placeholders set above.
            AuthInfo authInfo = ManagerRegistry.findManager(UserService.class).getAuthInfo();
            if (authInfo != null) {
                ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, authInfo.getAvatarURL(), vh.avatarView);
                GenericDraweeHierarchy avatarController = vh.avatarView.getHierarchy();
                avatarController.reset();
                // Falls back to the user name when the nickname is empty.
                vh.nameText.setText(StringUtil.isEmpty(authInfo.getNickName()) ? authInfo.getUserName() : authInfo.getNickName());
            }

            // Only an isSign of exactly 1 disables the button and shows the done look; any other
            // value leaves sign-in enabled.
            if (scoreRegisterInfo.getIsSign() == 1) {
                vh.registerButton.setEnabled(false);
                vh.registerButton.setText("已签到");
                vh.registerButton.setBackgroundResource(R.drawable.sign_button_bg_done);
            } else {
                vh.registerButton.setEnabled(true);
                vh.registerButton.setText("签到");
                vh.registerButton.setBackgroundResource(R.drawable.sign_button_bg);
            }
            // All seven labels are reset to plain day numbers first, because the block below
            // overwrites only two of them and a recycled card would otherwise keep old markers.
            vh.day1.setText("第1天");
            vh.day2.setText("第2天");
            vh.day3.setText("第3天");
            vh.day4.setText("第4天");
            vh.day5.setText("第5天");
            vh.day6.setText("第6天");
            vh.day7.setText("第7天");

            // Guests get an empty total, matching the blank set in the guest branch.
            String formatTotal = ManagerRegistry.findManager(UserService.class).isGuest() ? "" : String.valueOf(scoreRegisterInfo.getPointTotal());
            vh.pointsText.setText(formatTotal);
            if (scoreRegisterInfo.getSignNum() == 0) {
                vh.statusText.setText("点击签到领积分");
            } else {
                String formatNum = String.valueOf(scoreRegisterInfo.getSignNum());
                vh.statusText.setText("已连续签到" + formatNum + "天,保持哦");
            }

            // Moves the today and tomorrow markers along the week. If today is already signed,
            // today is day signNum; otherwise it is day signNum+1. E.g. signNum 2 signed today
            // marks day2 and day3, and not yet signed marks day3 and day4. At 6 unsigned and at 7,
            // tomorrow wraps to day1. Counts outside 0 to 7 leave the plain labels.
            int signNum = scoreRegisterInfo.getSignNum();
            int todayStatus = scoreRegisterInfo.getIsSign();
            if (signNum == 0) {
                vh.day1.setText("今日");
                vh.day2.setText("明日");
            } else if (signNum == 1) {
                if (todayStatus==1){
                    vh.day1.setText("今日");
                    vh.day2.setText("明日");
                }else {
                    vh.day2.setText("今日");
                    vh.day3.setText("明日");
                }
            } else if (signNum == 2) {
                if (todayStatus==1){
                    vh.day2.setText("今日");
                    vh.day3.setText("明日");
                }else {
                    vh.day3.setText("今日");
                    vh.day4.setText("明日");
                }
            } else if (signNum == 3) {
                if (todayStatus==1){
                    vh.day3.setText("今日");
                    vh.day4.setText("明日");
                }else {
                    vh.day4.setText("今日");
                    vh.day5.setText("明日");
                }
            } else if (signNum == 4) {
                if (todayStatus==1){
                    vh.day4.setText("今日");
                    vh.day5.setText("明日");
                }else {
                    vh.day5.setText("今日");
                    vh.day6.setText("明日");
                }
            } else if (signNum == 5) {
                if (todayStatus==1){
                    vh.day5.setText("今日");
                    vh.day6.setText("明日");
                }else {
                    vh.day6.setText("今日");
                    vh.day7.setText("明日");
                }
            } else if (signNum == 6) {
                if (todayStatus==1){
                    vh.day6.setText("今日");
                    vh.day7.setText("明日");
                }else {
                    vh.day7.setText("今日");
                    vh.day1.setText("明日");
                }
            } else if (signNum == 7) {
                // At 7 the today flag is not checked, and day7 is marked as today either way.
                vh.day7.setText("今日");
                vh.day1.setText("明日");
            }

            // Only indexes 0 to 6 have slots on the card, so any further rewards are walked over
            // but not shown.
            if (!ListUtil.isEmpty(scoreRegisterInfo.getRewardInfos())) {
                for (int i = 0; i < scoreRegisterInfo.getRewardInfos().size(); i++) {
                    RewardInfo rewardInfo = scoreRegisterInfo.getRewardInfos().get(i);
                    if (i == 0) {
                        bindRewardItem(rewardInfo, scoreRegisterInfo.getSignNum(), i, vh.rewardTip1, vh.rewardPoints1, vh.rewardIcon1);
                    } else if (i == 1) {
                        bindRewardItem(rewardInfo, scoreRegisterInfo.getSignNum(), i, vh.rewardTip2, vh.rewardPoints2, vh.rewardIcon2);
                    } else if (i == 2) {
                        bindRewardItem(rewardInfo, scoreRegisterInfo.getSignNum(), i, vh.rewardTip3, vh.rewardPoints3, vh.rewardIcon3);
                    } else if (i == 3) {
                        bindRewardItem(rewardInfo, scoreRegisterInfo.getSignNum(), i, vh.rewardTip4, vh.rewardPoints4, vh.rewardIcon4);
                    } else if (i == 4) {
                        bindRewardItem(rewardInfo, scoreRegisterInfo.getSignNum(), i, vh.rewardTip5, vh.rewardPoints5, vh.rewardIcon5);
                    } else if (i == 5) {
                        bindRewardItem(rewardInfo, scoreRegisterInfo.getSignNum(), i, vh.rewardTip6, vh.rewardPoints6, vh.rewardIcon6);
                    } else if (i == 6) {
                        bindRewardItem(rewardInfo, scoreRegisterInfo.getSignNum(), i, vh.rewardTip7, vh.rewardPoints7, vh.rewardIcon7);
                    }
                }
            }

            vh.registerButton.setOnClickListener(this);
            vh.creditsLayout.setOnClickListener(this);
            vh.prizeListText.setOnClickListener(this);
            vh.taskText.setOnClickListener(this);
            vh.faqText.setOnClickListener(this);
        }
    }

    /**
     * Style 1 is a points reward: it shows "+points" and, once its index is below signNum, the
     * done icon and its tip. Any other style is a gift with no points text whose icon opens
     * RewardClickListener. E.g. signNum 3 marks indexes 0 to 2 as done.
     */
    private void bindRewardItem(RewardInfo rewardInfo, int signNum, int index, TextView rewardTip, TextView rewardPoint, ImageView rewardIcon) {
        if (rewardInfo.getRewardStyle() == 1) {
            if (index < signNum) {
                rewardTip.setVisibility(View.VISIBLE);
                rewardIcon.setImageResource(R.drawable.sign_reward_points_done);
            } else {
                rewardIcon.setImageResource(R.drawable.sign_reward_points);
                rewardTip.setVisibility(View.GONE);
            }
            // Clears any gift listener left from an earlier bind of this recycled icon.
            rewardIcon.setOnClickListener(null);
            rewardPoint.setText("+" + String.valueOf(rewardInfo.getRewardPoints()));
            rewardPoint.setVisibility(View.VISIBLE);
        } else {
            rewardTip.setVisibility(View.GONE);
            rewardPoint.setVisibility(View.GONE);
            if (index < signNum) {
                rewardIcon.setImageResource(R.drawable.sign_reward_gift_done);
            } else {
                rewardIcon.setImageResource(R.drawable.sign_reward_gift);
            }
            // A new listener is made on each bind so it captures this bind's index and signNum.
            rewardIcon.setOnClickListener(new RewardClickListener(this, index, signNum));
        }

    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
        // Always creates a SignDayViewHolder so that the cast in onBindViewHolder holds.
        View itemView = inflater.inflate(R.layout.fragment_score_register, parent, false);
        return new SignDayViewHolder(itemView);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Guests go to login. Others log a stats event and ask UserService to record the
            // sign-in, and the card itself is not redrawn here.
            case R.id.signin_button:
                if (ManagerRegistry.findManager(UserService.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(context, true);
                } else {
                    StatisticsUtil.onEvent("event_score_register_click");
                    ManagerRegistry.findManager(UserService.class).requestRegisterClickInfo();
                }
                break;

            // Like sign-in, credits are gated on login. The prize list, tasks and FAQ below open
            // without that check.
            case R.id.creditsLayout:
                if (ManagerRegistry.findManager(UserService.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(context, true);
                } else {
                    NavigationUtil.getInstance().toMyCredits(context, 0);
                }
                break;

            case R.id.prizeListText:
                NavigationUtil.getInstance().toCreditsPrizeList(context);
                break;

            case R.id.task_text:
                StatisticsUtil.onEvent("event_score_award_click");
                NavigationUtil.getInstance().toGameTaskActivity(context);
                break;
            case R.id.faq_text:
                StatisticsUtil.onEvent("event_score_qa_click");
                // Picks the test or the production FAQ page depending on whether the config
                // service reports a debug service.
                String url = ManagerRegistry.findManager(ConfigService.class).isDebugService() ? "https://faq-test.example/tt/jifen_faq.html" : "https://faq.example/tt/jifen_faq.html";
                NavigationUtil.getInstance().toWebView(context, url);
                break;
        }
    }
}
