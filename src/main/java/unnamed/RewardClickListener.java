/*
 * Handles taps on a gift-style sign-in reward icon, created per bind by ScoreRegisterAdapter.
 * Guests are sent to login. Signed-in users see the score gift dialog only when the reward's index
 * is not below the current sign-in count.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.scorecenter.CreditCenterActivity;
import com.fenrelor.syb.util.NavigationUtil;

final class RewardClickListener implements View.OnClickListener {

    /**
     * Index of reward item.
     */
    final int rewardIndex;
    /**
     * Number of sign days.
     */
    final int signNum;

    final ScoreRegisterAdapter adapter;

    RewardClickListener(ScoreRegisterAdapter adapter, int rewardIndex, int signNum) {
        this.adapter = adapter;

        this.rewardIndex = rewardIndex;
        this.signNum = signNum;
    }

    @Override public final void onClick(View v) {
        if (ManagerRegistry.findManager(UserService.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(adapter.context, true);
        } else {
            // E.g. with signNum 3, indexes 0 to 2 count as reached and do nothing, and index 3 and
            // above show the dialog.
            if (rewardIndex >= signNum) {
                // The cast assumes the adapter's context is a CreditCenterActivity, which supplies
                // the fragment manager for the dialog.
                DialogFactory.createScoreGiftDialog(true, "签到打开宝箱有机会获得额外奖励")
                    .show(((CreditCenterActivity) adapter.context).getSupportFragmentManager(),
                    null);
            }
        }
    }
}
