package com.fenrelor.syb.client.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.PagerInfo;

import unnamed.FocusMsgPageListener;
import unnamed.FocusMsgRedPointCallback;
import unnamed.FocusMsgTabListener;
import unnamed.GameDataService;
import unnamed.ManagerRegistry;
import unnamed.PagerTabAdapter;
import unnamed.TabListener;
import unnamed.TextToolbarMenu;

/**
 * 消息中心: notices, activities and booked-game messages as three tabs. A tab with unread messages
 * carries a red point until it is opened.
 */
public class FocusMsgListActivity extends TextTitleBarActivity {
    /**
     * Message type of each tab, in tab order: 3 notice, 2 activity, 1 booked game.
     */
    private static final int[] TAB_MSG_TYPES = {3, 2, 1};

    public MsgTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab shown first; a missing extra gives the notice tab.
     */
    private int electTab;

    @Override
    protected void configTitleBar(TextToolbarMenu toolbar) {
        toolbar.setTitle("消息");
        toolbar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        electTab = intent.getIntExtra("extra_elect_tab", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_focus_msg_list;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        PagerTabAdapter adapter = new PagerTabAdapter(getSupportFragmentManager());
        adapter.addPager(new PagerInfo(new InformMsgListFragment(), "通知"));
        adapter.addPager(new PagerInfo(new ActivityMsgListFragment(), "活动"));
        adapter.addPager(new PagerInfo(new BookingMsgListFragment(), "订阅"));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getPagerCount());
        viewPager.addOnPageChangeListener(new FocusMsgPageListener(this));

        tabLayout = new MsgTabLayout(viewPager,
                new View[]{findViewById(R.id.tab_inform), findViewById(R.id.tab_act), findViewById(R.id.tab_booking)},
                new View[]{findViewById(R.id.red_point_inform), findViewById(R.id.red_point_act), findViewById(R.id.red_point_booking)});
        tabLayout.setTabListener(new FocusMsgTabListener(this));
        requestUnreadCounts();
        tabLayout.selectTab(electTab);
        // The pager marks its opening page visible before that page has a view, so the page could
        // not load then; it is told again once the pager has laid its pages out.
        viewPager.post(new OpeningPageNotifier(adapter));
    }

    /**
     * Tells the page on show that it is visible (see onActivityCreate).
     */
    private final class OpeningPageNotifier implements Runnable {
        private final PagerTabAdapter adapter;

        OpeningPageNotifier(PagerTabAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            Fragment page = adapter.getItem(viewPager.getCurrentItem());
            if (page.isAdded()) {
                page.setUserVisibleHint(true);
            }
        }
    }

    /**
     * One unread count request per tab; each answer shows or hides that tab's red point.
     */
    private void requestUnreadCounts() {
        GameDataService service = ManagerRegistry.findManager(GameDataService.class);
        for (int i = 0; i < TAB_MSG_TYPES.length; i++) {
            service.requestUnReadMsgCount(TAB_MSG_TYPES[i], new FocusMsgRedPointCallback(this, this, i));
        }
    }

    /**
     * The open tab never shows its red point, since its messages are being read.
     */
    public void showRedPoint(int tabIndex, boolean show) {
        tabLayout.showRedPoint(tabIndex, show && tabIndex != tabLayout.getSelectedTab());
    }

    /**
     * The tab strip of this screen: one view per tab, with a red point each, kept in step with the
     * pager. Taps go to the TabListener, which selects the tab.
     */
    public static final class MsgTabLayout implements View.OnClickListener {
        private final ViewPager viewPager;
        private final View[] tabs;
        private final View[] redPoints;
        private TabListener tabListener;
        private int selectedTab = -1;

        MsgTabLayout(ViewPager viewPager, View[] tabs, View[] redPoints) {
            this.viewPager = viewPager;
            this.tabs = tabs;
            this.redPoints = redPoints;
            for (View tab : tabs) {
                tab.setOnClickListener(this);
            }
        }

        void setTabListener(TabListener tabListener) {
            this.tabListener = tabListener;
        }

        int getSelectedTab() {
            return selectedTab;
        }

        /**
         * Marks the tab selected, hides its red point and shows its page. Selecting the shown tab
         * again changes nothing.
         */
        public void selectTab(int index) {
            if (index == selectedTab) {
                return;
            }
            selectedTab = index;
            for (int i = 0; i < tabs.length; i++) {
                tabs[i].setSelected(i == index);
            }
            redPoints[index].setVisibility(View.GONE);
            viewPager.setCurrentItem(index);
        }

        void showRedPoint(int index, boolean show) {
            redPoints[index].setVisibility(show ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i] == v) {
                    if (i == selectedTab) {
                        tabListener.onTabReselected();
                    } else {
                        tabListener.onTabSelected(i);
                    }
                    return;
                }
            }
        }
    }
}
