/*
 * ViewPager adapter that builds one page per entry in the activity's guideImages array. Each page
 * is inflated and added to the container, and it is removed on destroy.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.guidepage.HomePageGuidePageActivity;

public final class GuidePagerAdapter extends PagerAdapter {
    final HomePageGuidePageActivity activity;

    public GuidePagerAdapter(HomePageGuidePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without a parent and added manually below. The returned view is the
        // key that isViewFromObject compares by identity.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_guide_page_item, null);
        // guideImage is overwritten on every page creation, so it refers to the most recently
        // created page, which ViewPager may build ahead of the visible one.
        this.activity.guideImage = (ImageView) view.findViewById(R.id.guide_page_iv);
        this.activity.guideImage.setBackgroundResource(this.activity.guideImages[position]);
        container.addView(view);
        return view;
    }

    @Override
    public final int getCount() {
        return this.activity.guideImages.length;
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged rebuild all pages rather than reuse
        // existing ones.
        return POSITION_NONE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
