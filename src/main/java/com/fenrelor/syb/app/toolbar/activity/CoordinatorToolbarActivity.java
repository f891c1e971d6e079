/*
 * Builds a collapsing app bar screen: after the base setContentView, it looks up the app bar,
 * toolbar, collapsing layout, scroll container and bottom area by id, inflates the subclass layout
 * into the scroll container, then calls initAppBar and initBottomView. initAppBar hooks an offset
 * listener and stretches the toolbar under the status bar, and the setToolbarAlpha overloads fade
 * the toolbar's white background with the scroll offset.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.graphics.Color;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;

import unnamed.AppBarOffsetListener;

public abstract class CoordinatorToolbarActivity extends BaseActivity {


    protected CollapsingToolbarLayout toolbarLayout;


    private AppBarLayout appBarLayout;
    private Toolbar toolbarView;

    private FrameLayout scrollContainer;
    private RelativeLayout bottomLayout;

    public int titleBarHeight;


    /**
     * Empty hooks; subclasses override them to react to app bar scrolling.
     */
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    public void onAppBarStateChanged(AppBarLayout appBarLayout, int verticalOffset, int state) {
    }


    public boolean shouldChangeToolbarBg() {
        return false;
    }

    @Override
    protected void setContentView() {
        super.setContentView();
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        scrollContainer = (FrameLayout) findViewById(R.id.scrollContainer);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom);

        toolbarView = (Toolbar) findViewById(R.id.id_toolbar);
        toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        // Must come after scrollContainer is found, since the subclass layout is inflated straight
        // into it.
        View.inflate(this, getScrollViewLayoutResId(), scrollContainer);
        initAppBar(appBarLayout);
        initBottomView(bottomLayout);
    }

    @CallSuper
    protected void initAppBar(AppBarLayout appBarLayout) {
        if (shouldChangeToolbarBg()) {
            toolbarLayout.setContentScrimColor(getResources().getColor(R.color.colorTitleRed));
        }

        this.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        // Reads the system status bar height; -1 is used when that dimen is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int stubHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : -1;

        // The toolbar grows by the status bar height and pads its top by the same amount, so its
        // background reaches under the status bar while its content stays below it; with a 72px
        // status bar, a 168px toolbar becomes 240px with 72px top padding.
        if (toolbarView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            //增加toobar高度
            (((ViewGroup.MarginLayoutParams) toolbarView.getLayoutParams())).height += stubHeight;

            //将toolbar向下移动
            toolbarView.setPadding(0, stubHeight, 0, 0);
            //手动请求布局
            toolbarView.requestLayout();
        }
    }

    @CallSuper
    protected void initBottomView(RelativeLayout bottomLayout) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coordinate_scroll;
    }

    @LayoutRes
    public abstract int getScrollViewLayoutResId();

    //根据传递进来的alpha
    public void setToolbarAlpha(float alpha) {
        // Alpha scales from 0..1 to 0..255 over a white background, e.g. 0.5 gives 127.
        toolbarView.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
    }

    //根据offsetY和scrollLimit 自行计算alpha
    public void setToolbarAlpha(int offsetY, int scrollLimit) {
        // Zero offset is fully clear; a scrollLimit of 0 with any other offset is fully opaque, so
        // the ratio branch never divides by zero; offsetY -150 with scrollLimit 300 gives alpha
        // 0.5.
        if (offsetY == 0) {
            setToolbarAlpha(0);
        } else if (Math.abs(offsetY) >= scrollLimit) {
            setToolbarAlpha(1.0f);
        } else {
            float alpha = (float) Math.abs(offsetY) / scrollLimit;
            if (alpha <= 1.0f) {
                setToolbarAlpha(alpha);
            }
        }
    }

    public Toolbar getToolbar() {
        return toolbarView;
    }
}
