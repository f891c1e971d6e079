package unnamed;

import android.support.v4.view.ViewPager;

import com.fenrelor.syb.client.game.FocusMsgListActivity;

/**
 * Only page selection is acted on. Swiping to page i marks tab i as selected, so the tabs follow
 * the pager.
 */
public final class FocusMsgPageListener implements ViewPager.OnPageChangeListener {
    final FocusMsgListActivity activity;

    public FocusMsgPageListener(FocusMsgListActivity focusMsgListActivity) {
        this.activity = focusMsgListActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        this.activity.tabLayout.selectTab(i);
    }
}
