/*
 * One tick of the splash countdown. It decrements the activity's count and displays it. At zero it
 * refreshes the channel cache, opens home or the intro depending on ConfigPrefs, and finishes the
 * activity; otherwise it schedules activity.dismissTask one second later.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 倒计时任务
 */
public final class SplashCountdownTask implements Runnable {
    final SplashActivity activity;

    public SplashCountdownTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.currentCount--;
        activity.setCount(activity.currentCount);

        if (activity.currentCount == 0) {
            ChannelManager.refreshChannelCache(activity.getApplicationContext());
            if (!ConfigPrefs.isFirstTimeIntroduce()) {
                NavigationUtil.getInstance().toHome(activity);
            } else {
                NavigationUtil.getInstance().toIntro(activity);
            }
            activity.finish();
        } else {
            // This posts activity.dismissTask, not this instance, so the countdown continues only
            // through whatever that field holds.
            activity.handler.postDelayed(activity.dismissTask, 1000);
        }
    }
}
