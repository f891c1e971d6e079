/*
 * Shows a full-screen, swipeable guide of four images with a row of position dots and an enter
 * button. After the layout is inflated, initView attaches the adapter and draws the dots from
 * currentPage. Then initListener registers the click and page-change listeners, both built around
 * this activity. The public fields currentPage and guideImages and the public methods
 * updateCursorView and visibleButton are reachable from those listeners. The page-change listener
 * is held in a field so onDestroy can unregister the same instance.
 */
package com.fenrelor.syb.client.guidepage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;

import unnamed.GuidePageChangeListener;
import unnamed.GuidePageFinishClickListener;
import unnamed.GuidePagerAdapter;

public class HomePageGuidePageActivity extends BaseActivity {
    private Button enterButton;
    private ViewPager guidePager;
    private ViewGroup cursorContainer;
    public ImageView guideImage;
    /**
     * Its length sets the number of dots and the last page index; with four entries the last page
     * is index 3.
     */
    public int[] guideImages = {R.drawable.guide_page_0, R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};
    public int currentPage = 0;
    private OnPageChangeListener pageChangeListener = new GuidePageChangeListener(this);

    @Override
    protected void beforeOnCreate(Bundle savedInstanceState) {
        // 1 is Window.FEATURE_NO_TITLE; a window feature must be requested before setContentView,
        // which runs later in onActivityCreate.
        requestWindowFeature(1);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_guide_page);
        initView();
        initListener();
    }

    private void initView() {
        this.enterButton = (Button) findViewById(R.id.btn_enter);
        this.guidePager = (ViewPager) findViewById(R.id.vp_guide_page);
        this.guidePager.setAdapter(new GuidePagerAdapter(this));
        this.cursorContainer = (ViewGroup) findViewById(R.id.container_guide_cursor);
        // Reads currentPage, which is 0 at creation, so the first dot is drawn as on.
        updateCursorView();
    }

    public final void updateCursorView() {
        int offset = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        // Clearing first makes repeated calls rebuild the row of dots instead of appending another
        // full row.
        this.cursorContainer.removeAllViews();
        for (int cnt = 0; cnt < this.guideImages.length; cnt++) {
            ImageView positionIcon = new ImageView(this);
            LinearLayout.LayoutParams iconLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 16 is Gravity.CENTER_VERTICAL, which centres each dot vertically in the row.
            iconLayout.gravity = 16;
            iconLayout.leftMargin = offset;
            iconLayout.rightMargin = offset;
            positionIcon.setBackgroundResource(this.currentPage == cnt ? R.drawable.guide_cursor_on : R.drawable.guide_cursor_off);
            this.cursorContainer.addView(positionIcon, iconLayout);
        }
    }

    private void initListener() {
        this.enterButton.setOnClickListener(new GuidePageFinishClickListener(this));
        this.guidePager.addOnPageChangeListener(this.pageChangeListener);
    }

    public final void visibleButton(int position) {
        // With four images, only position 3 counts as the end page.
        boolean isEndPage = position == this.guideImages.length + (-1);
        // Visibility is changed before the animation starts, so later calls see the new state, and
        // a repeat call for the same side does nothing. For example, position 3 fades the button
        // in over 300 ms, and position 2 while the button is visible fades it out.
        if (isEndPage && this.enterButton.getVisibility() != View.VISIBLE) {
            Button button = this.enterButton;
            button.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(300L);
            animation.setAnimationListener(null);
            button.startAnimation(animation);
            return;
        }
        if (!isEndPage && this.enterButton.getVisibility() == View.VISIBLE) {
            Button hidingButton = this.enterButton;
            hidingButton.setVisibility(View.INVISIBLE);
            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setDuration(300L);
            fadeOutAnimation.setAnimationListener(null);
            hidingButton.startAnimation(fadeOutAnimation);
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so back does not close the
        // guide.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        // Removes the same instance added in initListener before the base teardown runs.
        this.guidePager.removeOnPageChangeListener(this.pageChangeListener);
        super.onDestroy();
    }
}
