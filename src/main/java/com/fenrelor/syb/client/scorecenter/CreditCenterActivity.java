/*
 * Shows the score center: a centered title, a score info fragment in its own container, and a tab
 * strip over a ViewPager of task fragments. onActivityCreate calls initView, which finds the
 * pager, fills a PagerTabAdapter through initPager, then attaches it to the pager and the tab
 * layout. initPager adds a new-user tab first for guests and for users whose stored flag is "0" or
 * absent; otherwise it lowers startIndex to 0. Either way the screen opens on the daily task tab.
 */
package com.fenrelor.syb.client.scorecenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.PagerInfo;

import unnamed.ManagerRegistry;
import unnamed.PagerTabAdapter;
import unnamed.ResourceUtil;
import unnamed.TextToolbarMenu;
import unnamed.UserService;

public class CreditCenterActivity extends TextTitleBarActivity {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    PagerInfo gameTaskPager;
    /**
     * Defaults to 1 because the new-user tab normally sits at index 0 and pushes the daily tab to
     * 1; initPager sets 0 when that tab is left out.
     */
    int startIndex = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void configTitleBar(TextToolbarMenu menu) {
        menu.setTitle("积分中心");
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
        return R.layout.activity_credit_center;
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        PagerTabAdapter pagerTabAdapter = new PagerTabAdapter(getSupportFragmentManager());
        // initPager must come after findViewById, because it sets the offscreen limit on
        // viewPager, and before setAdapter, so the adapter already holds its pages when attached.
        initPager(pagerTabAdapter);
        viewPager.setAdapter(pagerTabAdapter);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        tabLayout.setIndicatorHeight(3);
        tabLayout.setViewPager(viewPager);
        // commitAllowingStateLoss lets the replace go through even after state has been saved,
        // instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.score_info_frg, ScoreInfoFragment.newInstance()).commitAllowingStateLoss();

        // Runs after initPager, which is where startIndex may change: with three tabs index 1 is
        // daily, and with two tabs index 0 is daily.
        viewPager.setCurrentItem(startIndex);
    }

    private void initPager(PagerTabAdapter pagerTabAdapter) {
        UserService userHelper = ManagerRegistry.findManager(UserService.class);
        AuthInfo authInfo = userHelper.getAuthInfo();
        String newUser = "0";
        if (authInfo != null) {
            // The flag is stored per user, keyed by user ID. A missing entry reads as "0", the
            // same as no auth info.
            newUser = ResourceUtil.getPreference("CommonInfoPref").getString(authInfo.getUserID(), "0");
        }
        // Guests always get the new-user tab, whatever the stored flag says.
        if (userHelper.isGuest() || Integer.valueOf(newUser) == 0) {
            PagerInfo newUserPager = new PagerInfo();
            newUserPager.pagerFragment = new NewUserTaskFragment();
            newUserPager.pagerTitle = getString(R.string.txt_new_user_task);
            pagerTabAdapter.addPager(newUserPager);
        } else {
            startIndex = 0;
        }
        PagerInfo dailyPager = new PagerInfo();
        dailyPager.pagerFragment = new DailyTaskFragment();
        dailyPager.pagerTitle = getString(R.string.txt_daily_task);
        gameTaskPager = new PagerInfo();
        gameTaskPager.pagerFragment = new GameTaskFragment();
        gameTaskPager.pagerTitle = getString(R.string.txt_game_task);
        pagerTabAdapter.addPager(dailyPager);
        pagerTabAdapter.addPager(gameTaskPager);

        // The limit equals the page count, 2 or 3, so every task fragment stays alive once created
        // rather than being torn down when swiped away.
        viewPager.setOffscreenPageLimit(pagerTabAdapter.getPagerCount());
    }

    @Override protected boolean willHideStatusBar() {
        return false;
    }
}
