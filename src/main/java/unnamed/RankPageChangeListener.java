/*
 * Logs a statistics event when a rank tab is selected: page 0 logs event_rank_new_click, page 1
 * event_rank_hot_click and page 2 event_rank_discount_click.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.fenrelor.syb.client.rank.GameRankFragment;

public final class RankPageChangeListener implements ViewPager.OnPageChangeListener {
    final GameRankFragment fragment;
    
    public RankPageChangeListener(final GameRankFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public final void onPageSelected(int position) {
        // Any position past 2 logs nothing, and the scroll callbacks are empty, so swiping without
        // settling on a page sends no event.
        if (position == 0) {
            StatisticsUtil.onEvent("event_rank_new_click");
        } else if (position == 1) {
            StatisticsUtil.onEvent("event_rank_hot_click");
        } else if (position == 2) {
            StatisticsUtil.onEvent("event_rank_discount_click");
        }
    }
    
    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
