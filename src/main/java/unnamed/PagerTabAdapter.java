/*
 * Feeds a view pager from an ordered list of PagerInfo entries, each carrying a fragment and its
 * tab title. addPager appends, and getItem, getCount and getPageTitle all index that same list by
 * position.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenrelor.syb.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

public final class PagerTabAdapter extends FragmentPagerAdapter {
    public List<PagerInfo> pagerInfos;

    public PagerTabAdapter(FragmentManager fm) {
        super(fm);
        pagerInfos = new ArrayList<PagerInfo>();
    }

    public final void addPager(PagerInfo pagerInfo) {
        pagerInfos.add(pagerInfo);
    }

    /**
     * Returns 0 when the public field has been set to null, unlike getCount, which calls size()
     * directly.
     */
    public final int getPagerCount() {
        return pagerInfos == null ? 0 : pagerInfos.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return pagerInfos.get(i).pagerFragment;
    }

    @Override
    public final int getCount() {
        return pagerInfos.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String title = pagerInfos.get(position).pagerTitle;
        return title;
    }
}
