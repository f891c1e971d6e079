/*
 * Responds to guide pager selection by recording the selected page on the activity and then
 * refreshing its cursor and button state.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.fenrelor.syb.client.guidepage.HomePageGuidePageActivity;

public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomePageGuidePageActivity activity;

    public GuidePageChangeListener(HomePageGuidePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // currentPage is updated before the two refresh calls that follow.
        this.activity.currentPage = position;
        this.activity.updateCursorView();
        this.activity.visibleButton(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
