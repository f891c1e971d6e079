/*
 * Builds each page's fragment lazily by class name from a list of page descriptions and caches it
 * on that description, so later calls for the same position return the same fragment.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenrelor.syb.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

public final class GamePagerAdapter extends FragmentPagerAdapter {
    public List<PagerInfo> pages = new ArrayList<>();

    /**
     * Fallback arguments, given only to fragments whose page has no arguments of its own.
     */
    public Bundle arguments;

    public GamePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public final void addPage(PagerInfo newPage) {
        pages.add(newPage);
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment item;
        try {
            PagerInfo page = pages.get(position);
            // The fragment class is loaded by its name and created through its no-argument
            // constructor.
            if (page.getPagerFragment() == null) {
                item = (Fragment) Class.forName(pages.get(position).fragmentName).newInstance();
                if (page.getArgs() != null) {
                    item.setArguments(page.getArgs());
                }else if(arguments!=null){
                    item.setArguments(arguments);
                }
                page.setPagerFragment(item);
            } else {
                item = page.getPagerFragment();
            }
        } catch (Exception e) {
            // Any failure (bad position, unknown class, failed instantiation) is rethrown with
            // its cause attached.
            throw new IllegalStateException("Cannot create page fragment at position " + position, e);
        }
        return item;
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Reads the title directly, so a position outside the list throws
        // IndexOutOfBoundsException.
        return pages.get(position).pagerTitle;
    }
}
