/*
 * Pager adapter for the game service screen that reads its fragments and titles from the pages
 * list of PagerAdapterBase. setPrimaryItem records the currently shown fragment. Because
 * primaryFragment is still null on the first call, onFirstPrimaryItem runs exactly once before it
 * is set. getItemPosition reports every item as changed, so a data-set change rebuilds the pages.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.fenrelor.syb.client.gameservice.GameServiceFragment;

public final class GameServicePagerAdapter extends PagerAdapterBase {
    public Fragment primaryFragment;
    final GameServiceFragment fragment;

    public GameServicePagerAdapter(GameServiceFragment gameservicefragment, FragmentManager fragFragmentManager) {
        super(fragFragmentManager);
        fragment = gameservicefragment;
    }

    @Override
    public final int getCount() {
        // A null pages list counts as zero pages. getPageFragment and getPageTitle do not repeat
        // this check and assume a valid index.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public final Fragment getPageFragment(int pos) {
        android.support.v4.app.Fragment pageFragment = (pages.get(pos)).pagerFragment;
        return pageFragment;
    }

    @Override
    public final void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls setPrimaryItem repeatedly. The null check limits onFirstPrimaryItem to
        // the first call, so primaryFragment must be assigned after the check.
        if (primaryFragment == null)
            onFirstPrimaryItem();
        primaryFragment = (Fragment) object;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (pages.get(position)).pagerTitle;
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and recreate every page instead of keeping
        // the old fragments.
        return PagerAdapter.POSITION_NONE;
    }
}
