/*
 * Drives the intro pager: it slides startImage along with the scroll, shows the start button only
 * on the last page, and goes home when the last page comes to rest without a settle.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrelor.syb.client.home.IntroActivity;

public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
	final IntroActivity activity;

	final int pageWidth;

	private boolean scrolling;

	public IntroPageChangeListener(IntroActivity activity, int pageWidth) {
		this.activity = activity;
		this.pageWidth = pageWidth;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.startImage.getLayoutParams();
		// With pageWidth 1080, position 1 and offset 0.5, leftMargin becomes 1080 + 540 = 1620.
		params.leftMargin = (int)(pageWidth * position + pageWidth * positionOffset);
		activity.startImage.setLayoutParams(params);
	}

	@Override
	public void onPageSelected(int position) {
		if(position == activity.viewPager.getAdapter().getCount() - 1) {
			activity.startButton.setVisibility(View.VISIBLE);
		}
		else {
			activity.startButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
			case ViewPager.SCROLL_STATE_IDLE:
				// scrolling is cleared on a drag and set on a settle, so a drag on the last page
				// that reaches idle without settling calls toHome, while a swipe that settles onto
				// the last page does not.
				if(activity.viewPager.getCurrentItem() == activity.viewPager.getAdapter().getCount() - 1) {
					// 当前页面在最后一页，并且不是在滑动状态
					if(!scrolling) {
						activity.toHome();
					}
				}
				break;

			case ViewPager.SCROLL_STATE_DRAGGING:
				scrolling = false;
				break;

			case ViewPager.SCROLL_STATE_SETTLING:
				scrolling = true;
				break;
		}

	}
}
