/*
 * Hosts three game tabs (downloading, installed and booked, in that order) in a ViewPager linked
 * to a SlidingTabLayout. initView builds the pages and attaches the tabs, then picks the start
 * page. The installed tab at index 1 is the default, and the downloading tab at index 0 is chosen
 * when GameDataService's download map holds any entry in state 0, 1 or 2. A MyGameListPageListener
 * built with this activity is added after the start page is set. Page resume and pause are
 * reported to StatisticsUtil.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.PagerInfo;

import java.util.Collection;
import java.util.Map;

import unnamed.TextToolbarMenu;
import unnamed.PagerTabAdapter;
import unnamed.MyGameListPageListener;
import unnamed.ManagerRegistry;
import unnamed.GameDataService;
import unnamed.StatisticsUtil;

public class MyGameListActivity extends TextTitleBarActivity {

    /**
     * Index 1 is the installed tab, given the page order that initPager sets up.
     */
    int defaultPageIndex = 1;
    private ViewPager pager;
    private SlidingTabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtil.onPageResume(this, "MyGameListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPagePause(this, "MyGameListActivity");
    }

    @Override
    protected void configTitleBar(TextToolbarMenu menu) {
        menu.setTitle("我的游戏");
        menu.setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mygame_layout;
    }

    private void initView() {
        pager = (ViewPager) findViewById(R.id.base_viewpager);

        PagerTabAdapter adapter = new PagerTabAdapter(getSupportFragmentManager());
        initPager(adapter);
        pager.setAdapter(adapter);

        tabLayout = (SlidingTabLayout) findViewById(R.id.base_tablayout);
        tabLayout.setIndicatorHeight(3);

        tabLayout.setViewPager(pager);

        // open the downloading tab when any game is in state 0, 2 or 1
        GameDataService instance = ManagerRegistry.findManager(GameDataService.class);
        Map<Integer, GameDownloadInfo> downloadInfoMap = instance.getDownloadInfoMap();
        if (downloadInfoMap != null && !downloadInfoMap.isEmpty()) {
            Collection<GameDownloadInfo> infoValues = downloadInfoMap.values();
            // The loop stops at the first match and skips null entries. A null or empty map keeps
            // index 1.
            for (GameDownloadInfo info : infoValues) {
                if (info == null) {
                    continue;
                }
                if (info.state == 0
                        || info.state == 2
                        || info.state == 1) {
                    defaultPageIndex = 0;
                    break;
                }
            }
        }
        pager.setCurrentItem(defaultPageIndex);

        // Added after setCurrentItem, so the initial page selection is not reported to this
        // listener.
        pager.addOnPageChangeListener(new MyGameListPageListener(this));
    }

    private void initPager(PagerTabAdapter adapter) {
        PagerInfo pagerInfo = new PagerInfo();
        pagerInfo.pagerFragment = new DownLoadGameFragment();
        pagerInfo.pagerTitle = getString(R.string.my_download_game);

        PagerInfo installedPagerInfo = new PagerInfo();
        installedPagerInfo.pagerFragment = new InstalledGameFragment();
        installedPagerInfo.pagerTitle = getString(R.string.my_installed_game);

        PagerInfo bookedPagerInfo = new PagerInfo();
        bookedPagerInfo.pagerFragment = new UserBookedGameFragment();
        bookedPagerInfo.pagerTitle = getString(R.string.my_booked_game);

        adapter.addPager(pagerInfo);
        adapter.addPager(installedPagerInfo);
        adapter.addPager(bookedPagerInfo);
        // The limit equals the page count, 3 here, so all three fragments stay created while
        // switching tabs. It is set only after every addPager call, so the count is complete.
        pager.setOffscreenPageLimit(adapter.getPagerCount());
    }

    @Override
    protected boolean willHideStatusBar() {
        return false;
    }
}
