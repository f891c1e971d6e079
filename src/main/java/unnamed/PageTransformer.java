package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager page transformer split by side: pages in [-1, 0] are coming in, pages in (0, 1] are
 * going out, pages further away are reset.
 */
public abstract class PageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            resetPage(page);
        } else if (position <= 0) {
            transformPageIn(page, position);
        } else {
            transformPageOut(page, position);
        }
    }

    public abstract void resetPage(View page);

    public abstract void transformPageIn(View page, float position);

    public abstract void transformPageOut(View page, float position);
}
