/*
 * Pager adapter for the coupon screens, with parallel lists of fragments and tab titles.
 * addFragment fills both lists together, so the title at index i names the fragment at index i.
 * The page count follows the fragments list.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public final class CouponPagerAdapter extends FragmentStatePagerAdapter {
    List<BaseFragment> fragments = new ArrayList();
    List<String> titles = new ArrayList();

    public CouponPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE. Every notifyDataSetChanged therefore makes the pager
        // drop and recreate all of its pages.
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    /**
     * Appending to both lists in one call keeps titles and fragments aligned by index.
     */
    public final void addFragment(BaseFragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
