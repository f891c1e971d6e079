/*
 * Shows two tabs, BT and H5, each backed by a SpecialCateMoreFragment that gets its label through
 * the "extra_str_label" argument, in a ViewPager bound to a sliding tab strip. handleIntent stores
 * which tab to open first, and onActivityCreate reads that value after building the pages. So
 * handleIntent must have run before onActivityCreate, or the pager opens on tab 0.
 */
package com.fenrelor.syb.client.cate.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.PagerInfo;

import unnamed.GamePagerAdapter;
import unnamed.TextToolbarMenu;

public class BTH5Activity extends TextTitleBarActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * 默认选中第一个
     */
    private int electTab;

    @Override protected void handleIntent(Intent intent) {
        super.handleIntent(intent);

        // Pages are added BT first, then H5, so 0 (the default) opens BT and 1 opens H5.
        electTab = intent.getIntExtra("extra_elect_tab", 0);
    }

    @Override protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        tabLayout = (SlidingTabLayout) findViewById(R.id.titleTab);
        viewPager = (ViewPager) findViewById(R.id.contentPager);

        GamePagerAdapter pagePagerAdapter = new GamePagerAdapter(getSupportFragmentManager());

        {
            // SpecialCateMoreFragment reads its label from this same "extra_str_label" key in
            // onCreate, so the key and the label text must match what that fragment expects.
            Bundle args = new Bundle();
            args.putString("extra_str_label", "BT");

            pagePagerAdapter.addPage(new PagerInfo(SpecialCateMoreFragment.class.getName(), "BT", args));
        }

        {
            Bundle args = new Bundle();
            args.putString("extra_str_label", "H5");

            pagePagerAdapter.addPage(new PagerInfo(SpecialCateMoreFragment.class.getName(), "H5", args));
        }

        viewPager.setAdapter(pagePagerAdapter);

        // The tab strip is bound after the adapter is set, so it builds one tab per page from the
        // adapter's titles.
        tabLayout.setViewPager(viewPager);
        // ViewPager clamps the index to the page range, so an extra outside 0..1 lands on the
        // first or last tab instead of failing.
        viewPager.setCurrentItem(electTab);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_b_t_h5_layout;
    }

    @Override protected void configTitleBar(TextToolbarMenu titleBar) {
        titleBar.setTitle("BT/H5游戏");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

}
