/*
 * Hosts the score center: a title bar, a ScoreInfoFragment placed in its own container, and a
 * ViewPager of task tabs linked to a sliding tab strip. initPager chooses the tabs: a new-user tab
 * first for guests or users whose stored flag is "0", then daily and game tabs. startPageIndex is
 * adjusted so the pager opens on the daily tab either way. Page resume and pause are reported to
 * StatisticsUtil under the activity's name.
 */
package com.fenrelor.syb.client.scorecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.PagerInfo;

import unnamed.TextToolbarMenu;
import unnamed.PagerTabAdapter;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.ResourceUtil;
import unnamed.StatisticsUtil;
import unnamed.StatusBarHelper;

public class ScoreCenterActivity extends TextTitleBarActivity {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * initPager sets this to 0 when the new-user tab is left out, so it must run before
     * setCurrentItem reads it.
     */
    int startPageIndex = 1;//viewpager开始显示的默认页位置，始终指向日常任务


    @Override
    protected boolean willHideStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtil.onPageResume(this, "ScoreCenterActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPagePause(this, "ScoreCenterActivity");
    }

    @Override
    protected void configTitleBar(TextToolbarMenu menu) {
        menu.setTitle("积分中心");
        menu.setTitleGravity(Gravity.CENTER);
        // Pads the title down by the status bar height, paired with willHideStatusBar returning
        // true.
        menu.setTopPadding(StatusBarHelper.getStatusBarHeight((Context) this));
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
        return R.layout.activity_score_center;
    }


    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        PagerTabAdapter adapter = new PagerTabAdapter(
                getSupportFragmentManager());
        // Must come after viewPager is found, because initPager sets its offscreen limit, and
        // before setAdapter, so the adapter already holds every page.
        initPager(adapter);
        viewPager.setAdapter(adapter);
        tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tab_layout);
        tabLayout.setIndicatorHeight(3);
        // Linked after setAdapter so the tab strip can read the adapter's pages and titles.
        tabLayout.setViewPager(viewPager);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rl_score_info,
                        ScoreInfoFragment.newInstance()).commitAllowingStateLoss();
        viewPager.setCurrentItem(startPageIndex);
    }

    PagerInfo gameTaskPager;

    private void initPager(PagerTabAdapter pagerAdapter) {
        AuthInfo authInfo = ManagerRegistry.getManager(UserService.class).getAuthInfo();
        // Stays empty for a null auth info; guests then short-circuit the check below, so the
        // string is not parsed.
        String isFinishNewwUserTask = "";
        if (authInfo != null) {
            isFinishNewwUserTask = ResourceUtil.open("CommonInfoPref").getValue(authInfo.getUserID(), "0");
        }
        boolean isLogin = !ManagerRegistry.getManager(UserService.class).isGuest();
        //未登录或新手任务未完成，则构建新手任务的fragment
        if (!isLogin || Integer.valueOf(isFinishNewwUserTask) == 0) {
            PagerInfo newUserTaskPager = new PagerInfo();
            newUserTaskPager.pagerFragment = new NewUserTaskFragment();
            newUserTaskPager.pagerTitle = getString(R.string.new_user_task);
            pagerAdapter.addPager(newUserTaskPager);
        } else {
            startPageIndex = 0;
        }
        PagerInfo dailyTaskPager = new PagerInfo();
        dailyTaskPager.pagerFragment = new DailyTaskFragment();
        dailyTaskPager.pagerTitle = getString(R.string.daily_task);

        gameTaskPager = new PagerInfo();
        gameTaskPager.pagerFragment = new GameTaskFragment();
        gameTaskPager.pagerTitle = getString(R.string.game_task);

        pagerAdapter.addPager(dailyTaskPager);
        pagerAdapter.addPager(gameTaskPager);

        // A limit equal to the page count keeps every tab alive; for example 3 pages gives a limit
        // of 3, so switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(pagerAdapter.getPagerCount());
    }
}
