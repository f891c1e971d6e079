/*
 * Handles clicks on the five home tabs, moving the activity's pager to index 0 to 4 and
 * coordinating video playback through pendingFlag. Leaving for any tab other than the game tab
 * pauses a playing video and sets pendingFlag. Returning to the game tab resumes playback only if
 * that flag is set and the Wi-Fi tip dialog hasn't been shown, and then clears the flag.
 */
package unnamed;

import android.view.View;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

import cn.jzvd.JZVideoPlayerManager;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.home.HomeActivity;

/**
 * 主页面 Tab 点击监听器
 */
public final class HomeTabClickListener implements View.OnClickListener {
    final HomeActivity activity;

    public HomeTabClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_tab_game:
                // All three conditions must hold; a video paused elsewhere, with pendingFlag
                // unset, is not resumed here.
                if (JZVideoPlayerManager.getCurrentJzvd() != null && activity.pendingFlag && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                    activity.pendingFlag = false;
                    JZVideoPlayer.goOnPlayOnResume();
                }
                activity.setCurrentItem(0);
                break;
            case R.id.rl_tab_discover:
                if (JZVideoPlayerManager.getCurrentJzvd() != null && JZMediaManager.isPlaying()) {
                    activity.pendingFlag = true;
                    JZVideoPlayer.goOnPlayOnPause();
                }
                activity.setCurrentItem(1);
                break;
            case R.id.rl_tab_welfare:
                if (JZVideoPlayerManager.getCurrentJzvd() != null && JZMediaManager.isPlaying()) {
                    activity.pendingFlag = true;
                    JZVideoPlayer.goOnPlayOnPause();
                }
                // Only the welfare tab records a statistics event.
                StatisticsUtil.onEvent("event_home_act_click");
                activity.setCurrentItem(2);
                break;
            case R.id.rl_tab_round:
                if (JZVideoPlayerManager.getCurrentJzvd() != null && JZMediaManager.isPlaying()) {
                    activity.pendingFlag = true;
                    JZVideoPlayer.goOnPlayOnPause();
                }
                activity.setCurrentItem(3);
                break;
            case R.id.rl_tab_user: {
                if (JZVideoPlayerManager.getCurrentJzvd() != null && JZMediaManager.isPlaying()) {
                    activity.pendingFlag = true;
                    JZVideoPlayer.goOnPlayOnPause();
                }
                // 点击了'我的'，关闭邀请好友分享小红点
                long currentTime = System.currentTimeMillis();
                // Records the dismissal of the share red dot by storing flag 1 and the current
                // time as a string, then hides the dot at once.
                CacheUtil.put("key_share_red_point", Integer.valueOf(1));
                CacheUtil.put("key_share_red_point_cancle_time", String.valueOf(currentTime));
                activity.sharePointView.setVisibility(View.GONE);
                activity.setCurrentItem(4);
            }
            break;
            default:
                break;
        }
    }
}
