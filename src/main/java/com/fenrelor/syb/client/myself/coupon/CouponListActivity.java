/*
 * Shows coupons in three swipeable tabs, one CouponListFragment per status (UNUSED, USED,
 * EXPIRED), over a ViewPager tied to a SlidingTabLayout. Creation fills the pager and links it to
 * the tabs, then registers an UnusedAmountListener in EventCenter under a private source object.
 * onDestroy removes all handlers under that source. Page resume and pause are reported to
 * StatisticsUtil under the activity's name.
 */
package com.fenrelor.syb.client.myself.coupon;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.TextToolbarMenu;
import unnamed.UnusedAmountListener;
import unnamed.CouponPagerAdapter;
import unnamed.StatisticsUtil;

public class CouponListActivity extends TextTitleBarActivity {

    private ViewPager viewPager;
    public SlidingTabLayout slidingTabLayout;

    private CouponPagerAdapter pagerAdapter;

    /**
     * Serves only as the EventCenter source key, so onDestroy can drop this activity's handlers as
     * a group without touching handlers of other sources.
     */
    private Object eventSource = new Object();

    @Override
    protected void configTitleBar(TextToolbarMenu menu) {
        menu.setTitle("优惠券");
        menu.setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.view_tab_vp);

        initView();
        initEventHandle();
    }

    @Override protected void onResume() {
        super.onResume();
        StatisticsUtil.onPageResume(this, "CouponListActivity");
    }

    @Override protected void onPause() {
        super.onPause();
        StatisticsUtil.onPagePause(this, "CouponListActivity");
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.base_viewpager);
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.base_tablayout);
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
        // Tab order follows the order of addFragment calls, so index 0, which setCurrentItem
        // selects below, is the unused list.
        pagerAdapter.addFragment(CouponListFragment.newInstance(
                "UNUSED"), getString(R.string.coupon_status_un_use));
        pagerAdapter.addFragment(CouponListFragment.newInstance(
                "USED"), getString(R.string.coupon_status_used));
        pagerAdapter.addFragment(CouponListFragment.newInstance(
                "EXPIRED"), getString(R.string.coupon_status_out_of_date));
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // With three pages and a limit of 3, every tab fragment stays alive once created, so
        // switching tabs does not rebuild a list.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }

    private void initEventHandle() {
        EventCenter.addHandlerWithSource(eventSource, new UnusedAmountListener(this));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventCenter.removeSource(eventSource);
    }
}
