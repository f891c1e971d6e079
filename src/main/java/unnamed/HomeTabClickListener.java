package unnamed;

import android.view.View;

import cn.jzvd.JZVideoPlayer;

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
                if (PlayerManager.isActive() && activity.pendingFlag && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                    activity.pendingFlag = false;
                    PlayerManager.resume();
                }
                activity.setCurrentItem(0);
                break;
            case R.id.rl_tab_discover:
                if (PlayerManager.isActive() && PlayerManager.isPlaying()) {
                    activity.pendingFlag = true;
                    PlayerManager.pause();
                }
                activity.setCurrentItem(1);
                break;
            case R.id.rl_tab_welfare:
                if (PlayerManager.isActive() && PlayerManager.isPlaying()) {
                    activity.pendingFlag = true;
                    PlayerManager.pause();
                }
                StatisticsUtil.onEvent("event_home_act_click");
                activity.setCurrentItem(2);
                break;
            case R.id.rl_tab_round:
                if (PlayerManager.isActive() && PlayerManager.isPlaying()) {
                    activity.pendingFlag = true;
                    PlayerManager.pause();
                }
                activity.setCurrentItem(3);
                break;
            case R.id.rl_tab_user: {
                if (PlayerManager.isActive() && PlayerManager.isPlaying()) {
                    activity.pendingFlag = true;
                    PlayerManager.pause();
                }
                // 点击了'我的'，关闭邀请好友分享小红点
                long currentTime = System.currentTimeMillis();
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
