/*
 * Fragment pager adapter that serves the pages list held by PagerAdapterBase, giving each page's
 * fragment and title by position.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.fenrelor.syb.client.trade.MySoldInventoriesFragment;

public final class MySoldInventoriesPagerAdapter extends PagerAdapterBase {
    public Fragment currentFragment;
    final MySoldInventoriesFragment owner;

    public MySoldInventoriesPagerAdapter(MySoldInventoriesFragment mySoldInventoriesFragment, FragmentManager fm) {
        super(fm);
        this.owner = mySoldInventoriesFragment;
    }

    @Override
    public final int getCount() {
        // A null pages list counts as zero pages; getItem and getPageTitle assume the list is
        // non-null and the position is in range.
        return this.pages == null ? 0 : this.pages.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return this.pages.get(position).pagerFragment;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // currentFragment is null only before the first call, so onFirstPrimaryItem runs once,
        // before the field is set.
        if (this.currentFragment == null) {
            onFirstPrimaryItem();
        }
        this.currentFragment = (Fragment) object;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.pages.get(position).pagerTitle;
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every page is destroyed and recreated when
        // notifyDataSetChanged is called.
        return -2;
    }
}
