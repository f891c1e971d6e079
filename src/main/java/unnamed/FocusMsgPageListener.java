/*
 * Keeps the focus message tab bar in step with the pager. When a page is selected, the tab at the
 * same index is selected; scroll progress and scroll state are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.fenrelor.syb.client.game.FocusMsgListActivity;

public final class FocusMsgPageListener implements ViewPager.OnPageChangeListener {
    final FocusMsgListActivity activity;

    public FocusMsgPageListener(FocusMsgListActivity focusMsgListActivity) {
        this.activity = focusMsgListActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Page index and tab index are treated as equal, so page 1 selects tab 1.
        this.activity.tabLayout.selectTab(position);
    }
}
