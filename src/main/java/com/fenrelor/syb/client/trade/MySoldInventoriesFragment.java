/*
 * Shows three tabs of sold inventories, each a MySoldInventoryListFragment in a ViewPager tied to
 * a SlidingTabLayout. The arguments give the tab to open and a user id. A user id of 0 uses
 * statuses 0 and 7 for the first two tabs and the title for the user's own sales. A non-zero id
 * uses statuses 8 and 2 and the other title. Status 5 is used for the third tab in both cases.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseToolbarFragment;
import com.fenrelor.syb.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackPressClickListener;
import unnamed.MySoldInventoriesPagerAdapter;
import unnamed.PagerAdapterBase;
import unnamed.TextToolbarMenu;
import unnamed.StatisticsUtil;

/**
 * 我卖出的
 */
public class MySoldInventoriesFragment extends BaseToolbarFragment<TextToolbarMenu> {
    /**
     * Tab index to open; Bundle.getInt returns 0 for a missing key, which opens the first tab.
     */
    private int autoSelectTab;
    /**
     * 0 when absent; zero selects the user's own statuses and title, and any other value selects
     * those for another user.
     */
    private int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        autoSelectTab = arguments.getInt("autoselecttab");
        userId = arguments.getInt("extra__user_id");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_inventory_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.stl_tabs);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_content);
        PagerAdapterBase adapter = new MySoldInventoriesPagerAdapter(this,
                getChildFragmentManager());
        List<PagerInfo> pages = new ArrayList<>();
        // All tabs pass trade type 0; the first tab uses status 0 for the user's own view and 8
        // for another user.
        pages.add(new PagerInfo(MySoldInventoryListFragment.newInstance(0,
                userId == 0 ? 0 : 8, userId),
                "全部"));
        // The second tab uses status 7 for the user's own view and 2 for another user.
        pages.add(new PagerInfo(MySoldInventoryListFragment.newInstance(0,
                userId == 0 ? 7 : 2, userId),
                "正在卖出"));
        // The third tab uses status 5 whatever the user id is.
        pages.add(new PagerInfo(MySoldInventoryListFragment.newInstance(0,
                5,
                userId), "已经卖出"));
        adapter.pages = pages;
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        // An offscreen limit equal to the tab count, 3, keeps every tab fragment and its loaded
        // list alive while swiping.
        viewPager.setOffscreenPageLimit(pages.size());
        // Used directly as the page index, so 2 opens the third tab.
        viewPager.setCurrentItem(autoSelectTab);
    }

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity activity) {
        return new TextToolbarMenu(activity);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu titleBar) {
        // The navigation icon runs the same path as the back key.
        titleBar.setNavigationClickListener(new BackPressClickListener(this));
        if (userId == 0) {
            titleBar.setTitle("我卖出的");
        } else {
            titleBar.setTitle("TA卖出的");
        }
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause under the same myTag.
        StatisticsUtil.onPageStart(getActivity(), myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(getActivity(), myTag);
    }

}
