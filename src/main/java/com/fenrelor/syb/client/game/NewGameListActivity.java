/*
 * Shows two tabs, new games and upcoming games, in an order and with a start tab taken from the
 * intent. handleIntent sets tabOrder and turns the requested tab code into a position, and
 * initView then builds the pager from those values. Code 2 stands for the new-game list and code 1
 * for the upcoming list.
 */
package com.fenrelor.syb.client.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.PagerInfo;

import unnamed.PagerTabAdapter;
import unnamed.StatisticsUtil;
import unnamed.TextToolbarMenu;

public class NewGameListActivity extends TextTitleBarActivity {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * Tab codes in display order. The default {2, 1} puts new games first.
     */
    public int[] tabOrder = new int[]{2, 1};

    @Override protected void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(this, "NewGameListActivity");
    }

    @Override protected void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(this, "NewGameListActivity");
    }

    @Override protected int getLayoutId() {
        return R.layout.view_tab_vp;
    }

    @Override protected void configTitleBar(TextToolbarMenu builder) {
        builder.setTitle("新游");
    }

    @Override protected void onActivityCreate(Bundle savedInstanceState) {
        initView();
    }

    /**
     * 默认显示的tab位置
     */
    int selectedTabIndex = 0;

    /**
     * The intent's new_game_list_range decides the order from its first comma item, and
     * selected_tab gives a tab code, not a position. For example, range "2,1" with selected_tab 2
     * gives tabOrder {1, 2} and position 1. A code found in neither slot is kept as the raw
     * position.
     */
    @Override protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        String rangeStr = intent.getStringExtra("new_game_list_range");
        String[] split = rangeStr.split(",");
        selectedTabIndex = intent.getIntExtra("selected_tab", 0);
        if (split[0].equals("1")) { //新游在前
            tabOrder = new int[]{2, 1};
        } else { //即将上线在前
            tabOrder = new int[]{1, 2};
        }
        for (int i = 0; i < tabOrder.length; i++) {
            if (tabOrder[i] == selectedTabIndex) {
                selectedTabIndex = i;
                break;
            }
        }
    }

    /**
     * Must run after handleIntent, since both the page order and the first page shown come from
     * its results.
     */
    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.vp_pager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tl_game_detail_tab);

        PagerTabAdapter pagerAdapter = new PagerTabAdapter(getSupportFragmentManager());
        initPager(pagerAdapter);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(selectedTabIndex);
    }

    private void initPager(PagerTabAdapter pagerAdapter) {
        PagerInfo newInfo = new PagerInfo();
        newInfo.pagerFragment = new NewGameListFragment();
        newInfo.pagerTitle = getString(R.string.new_game);

        PagerInfo upComming = new PagerInfo();
        upComming.pagerFragment = new UpComingGameFragment();
        upComming.pagerTitle = getString(R.string.upcoming_game);

        // Page order follows tabOrder[0], so the adapter positions match the ones handleIntent
        // computed.
        if (tabOrder[0] == 2) { //新游在前
            pagerAdapter.addPager(newInfo);
            pagerAdapter.addPager(upComming);
        } else { //即将上线在前
            pagerAdapter.addPager(upComming);
            pagerAdapter.addPager(newInfo);
        }
    }
}
