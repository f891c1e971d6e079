package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenrelor.syb.model.PagerInfo;

import java.util.List;

/**
 * Fragment pager over a list of {@link PagerInfo}s, each a page fragment with its tab title. The
 * list is set by the owner before the adapter is handed to the ViewPager.
 */
public abstract class PagerAdapterBase extends FragmentPagerAdapter {
    public List<PagerInfo> pages;

    public PagerAdapterBase(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getPageFragment(position);
    }

    public Fragment getPageFragment(int position) {
        return pages.get(position).pagerFragment;
    }

    /**
     * Called by subclasses once, when the pager sets its first primary page; a hook for pagers
     * that have to set something up when the first page shows.
     */
    protected void onFirstPrimaryItem() {
    }
}
