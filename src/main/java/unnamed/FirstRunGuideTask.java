/*
 * Decides whether to show the main guide on the home screen. The guide is tried only when it has
 * not been shown, the fragment is attached, and a first-time value in app_config reads 0; in every
 * other case guideShown is simply set to true.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.home.HomeActivity;

public final class FirstRunGuideTask implements Runnable {
    public FirstRunGuideTask(final GameListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public final void run() {
        if (!listFragment.guideShown && listFragment.getActivity() != null
            && ResourceUtil.getPrefs("app_config")
            .getInt("first_time_show_1_9_0_48", 0) == 0) {
            ((HomeActivity) listFragment.getActivity()).setCurrentItem(0);
            final GuideController guide = new GuideController(listFragment.getActivity());
            if (guide.showMainGuide()) {
                // guideShown stays false when showMainGuide returns false, so a later run can try
                // again.
                listFragment.guideShown = true;
            }
        } else {
            listFragment.guideShown = true;
        }
    }

    final GameListFragment listFragment;
}
