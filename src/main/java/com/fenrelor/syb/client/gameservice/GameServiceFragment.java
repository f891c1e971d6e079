/*
 * Hosts two tabs of game-server opening lists, one for today and one for tomorrow, and each tab is
 * a GameServiceListFragment built with its own rank handler. onViewCreated builds the PagerInfo
 * pages, gives them to a GameServicePagerAdapter on the child fragment manager and links the pager
 * to the sliding tab strip. onResume and onPause report page start and end to StatisticsUtil under
 * one fixed page name.
 */
package com.fenrelor.syb.client.gameservice;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.GameServicePagerAdapter;
import unnamed.PagerAdapterBase;
import unnamed.StatisticsUtil;
import unnamed.TextToolbarMenu;
import unnamed.TodayServiceRank;
import unnamed.TomorrowServiceRank;

public class GameServiceFragment extends TextTitleBarFragment {
    public static GameServiceFragment newInstance() {
        return new GameServiceFragment();
    }

    public GameServiceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_service_tablayout, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SlidingTabLayout tabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        PagerAdapterBase adapter = new GameServicePagerAdapter(this, getChildFragmentManager());
        List<PagerInfo> pagerInfos = new ArrayList<>();
        pagerInfos.add(new PagerInfo(GameServiceListFragment.newInstance(new TodayServiceRank()), "今日开服"));
        pagerInfos.add(new PagerInfo(GameServiceListFragment.newInstance(new TomorrowServiceRank()), "明日开服"));
        // The pages are assigned before the adapter is attached to the pager and before the tab
        // strip reads it.
        adapter.pages = pagerInfos;
        viewPager.setAdapter(adapter);
        // The tab strip is linked only after the pager has its adapter, so the tab strip can read
        // the pager's pages.
        tabLayout.setViewPager(viewPager);
        // The offscreen limit equals the page count, two here, so both list fragments stay alive
        // while the user switches tabs.
        viewPager.setOffscreenPageLimit(pagerInfos.size());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same name is used in onPause so each start report pairs with an end report.
        StatisticsUtil.onPageStart(getActivity(), "GameServiceFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(getActivity(), "GameServiceFragment");
    }

    @Override
    protected void configTitleBar(TextToolbarMenu menu) {
        // Centres the title text in the toolbar.
        menu.setTitleGravity(Gravity.CENTER);
        menu.setTitle(getString(R.string.manage_title_game_service));
    }
}
