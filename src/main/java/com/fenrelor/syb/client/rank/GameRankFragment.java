/*
 * Builds the ranking screen: a toolbar with a title and a close action above a tab strip bound to
 * a ViewPager. The pager holds three GameRankListFragment pages, with rank types 1, 2 and 3. The
 * first page shown comes from the "autoselecttab" argument, and page changes are reported to
 * RankPageChangeListener. onResume and onPause mark the start and end of the page for statistics.
 */
package com.fenrelor.syb.client.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.app.toolbar.fragment.BaseToolbarFragment;
import com.fenrelor.syb.model.PagerInfo;

import unnamed.PagerTabAdapter;
import unnamed.RankCloseClickListener;
import unnamed.RankPageChangeListener;
import unnamed.StatisticsUtil;
import unnamed.StatusBarHelper;
import unnamed.TextToolbarMenu;

/**
 * @className: GameRankFragment.java
 * @classDescription: 排行榜主界面
 */

public class GameRankFragment extends BaseToolbarFragment<TextToolbarMenu> {


   /**
    * Zero-based index of the tab to open. It is read in onCreate and applied in onViewCreated. The
    * fragment must be created with an arguments Bundle, because getArguments is used without a
    * null check.
    */
   private int autoSelectTab;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoSelectTab = getArguments().getInt("autoselecttab");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_tab_vp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarHelper.setStatusBarColor(getActivity(), R.color.status_bar_light);
        SlidingTabLayout stColumns = (SlidingTabLayout) view.findViewById(R.id.tab_layout);
        ViewPager vpColumns = (ViewPager) view.findViewById(R.id.view_pager);
        // Child fragment manager, because the pages are fragments nested in this one.
        PagerTabAdapter pagerAdapter = new PagerTabAdapter(getChildFragmentManager());

        // Page order matches tab order: index 0 is type 1, index 1 is type 2, index 2 is type 3.
        pagerAdapter.addPager(new PagerInfo(GameRankListFragment.newInstance(1), "新游榜"));
        pagerAdapter.addPager(new PagerInfo(GameRankListFragment.newInstance(2), "人气榜"));
        pagerAdapter.addPager(new PagerInfo(GameRankListFragment.newInstance(3), "折扣榜"));

        vpColumns.setAdapter(pagerAdapter);
        // The pager must have its adapter before setViewPager, so the tab strip can read the page
        // titles.
        stColumns.setViewPager(vpColumns);
        // This runs before the change listener is attached, so the initial selection is not
        // reported to it.
        vpColumns.setCurrentItem(autoSelectTab);

        vpColumns.setOnPageChangeListener(new RankPageChangeListener(this));
    }

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity activity) {
        return new TextToolbarMenu(activity);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu menu) {
        menu.setTitle("排行榜");
        // Pads the toolbar by the status bar height so the title clears the status bar.
        menu.setTopPadding(StatusBarHelper.getStatusBarHeight(getContext()));
        menu.setNavigationClickListener(new RankCloseClickListener(this));
    }

    @Override
    protected boolean willHideStatusBar() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(getActivity(), "GameRankFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(getActivity(), "GameRankFragment");
    }
}
