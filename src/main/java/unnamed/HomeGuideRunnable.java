/*
 * Shows the home-list guide at most once per fragment. It returns early if the guide was already
 * shown, the fragment has no activity, or the app_config flag is non-zero, and marks guideShown in
 * each of those cases. Otherwise it switches the HomeActivity to page 0 and marks guideShown only
 * when showMainGuide returns true.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.home.HomeActivity;

/**
 * 描述: 检查首页游戏列表的引导
 */
public final class HomeGuideRunnable implements Runnable {

    final GameListFragment fragment;

    public HomeGuideRunnable(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.guideShown || fragment.getActivity() == null || ResourceUtil.getPreferences(
                        "app_config").getInt("first_time_show_1_9_0_48", 0) != 0) {
            fragment.guideShown = true;
            return;
        }

        // The cast requires the fragment to be hosted by a HomeActivity, or it throws
        // ClassCastException.
        HomeActivity activity = ((HomeActivity) fragment.getActivity());
        activity.setCurrentItem(0);//切换到首页

        GuideController checker = new GuideController(fragment.getActivity());
        if (checker.showMainGuide()) {
            fragment.guideShown = true;
        }
    }
}
