/*
 * Pager adapter over the intro activity's prebuilt page views. Each page view is added to the
 * container on instantiate and removed on destroy, and the view itself serves as the page key.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.client.home.IntroActivity;

public final class IntroPagerAdapter extends PagerAdapter {
	final IntroActivity activity;

	public IntroPagerAdapter(IntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		view.addView(activity.pages.get(position));
		return activity.pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(activity.pages.get(position));
	}
}
