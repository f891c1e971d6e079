/*
 * Page change listener for the my-games pager whose scroll, selection and scroll-state callbacks
 * are all empty, so attaching it has no effect on paging; the activity reference is only held.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.fenrelor.syb.client.myself.mygame.MyGameListActivity;

public final class MyGameListPageListener implements ViewPager.OnPageChangeListener {
    final MyGameListActivity activity;
    
    public MyGameListPageListener(final MyGameListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public final void onPageSelected(int position) {
    }
    
    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
