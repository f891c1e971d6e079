/*
 * Reports tab switches in NewGameListActivity to Baidu StatService, ending the page timer for one
 * fragment name and starting it for the other.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.baidu.mobstat.StatService;
import com.fenrelor.syb.client.game.NewGameListActivity;

public final class NewGameListPageChangeListener implements ViewPager.OnPageChangeListener {

    final NewGameListActivity activity;

    public NewGameListPageChangeListener(NewGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int pageIndex) {
        // The page index maps through tabOrder to a tab id: id 2 ends NewGameListFragment and
        // starts UpComingGameFragment, id 1 does the reverse, and any other id reports nothing.
        int position = activity.tabOrder[pageIndex];
        if (position == 2) {
            StatService.onPageEnd(activity, "NewGameListFragment");
            StatService.onPageStart(activity, "UpComingGameFragment");

        } else if (position == 1) {
            StatService.onPageEnd(activity, "UpComingGameFragment");
            StatService.onPageStart(activity, "NewGameListFragment");
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
