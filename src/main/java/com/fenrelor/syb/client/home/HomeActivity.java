/*
 * Hosts the five-tab home screen. One shared click listener serves the bottom tabs, and each tab's
 * fragment is created in main_content_view on first visit and later only hidden or shown. In this
 * class, tab changes go through setCurrentItem: it may scroll a re-selected fragment to the top,
 * runs switchTab in one transaction, then marks the chosen tab text. The first tab comes from
 * electTab, which handleIntent can fill from an extra; handleIntent can also open a web view from
 * a navigation URI. Creation wires the views, records install events and starts a chain of popups.
 * Back needs a second press within a delay to background the task.
 */
package com.fenrelor.syb.client.home;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.baidu.mobstat.StatService;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.client.act.ActFragment;
import com.fenrelor.syb.client.cate.CateFragment;
import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.client.trade.TradeFragment;
import com.fenrelor.syb.manager.keeplive.OnePixelReceiver;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelManager;
import unnamed.HomeTabClickListener;
import unnamed.ExitToastRunnable;
import unnamed.TopScrollable;
import unnamed.SplashPopupManager;
import unnamed.AppUpgradeController;
import unnamed.GuestLoginStep;
import unnamed.FirstLaunchDialogStep;
import cn.jzvd.JZVideoPlayerManager;
import unnamed.AnnouncementAction;
import unnamed.CouponPopupHandler;
import unnamed.PopupChainImpl;
import unnamed.TradeViewCreatedCallback;
import unnamed.ManagerRegistry;
import unnamed.SkinService;
import unnamed.Logger;
import unnamed.ApkInstaller;
import unnamed.CacheUtil;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.UiUtils;

public class HomeActivity extends BaseActivity implements TradeViewCreatedCallback {
    private TextView tabText0;
    private TextView tabText1;
    private TextView tabText2;
    private TextView tabText3;
    private TextView tabText4;
    /**
     * Index of the tab last passed to setCurrentItem. Because it is updated only after switching,
     * it still holds the previous tab while the switch runs.
     */
    private int currentItem = 0;
    /**
     * Tab to show first; 0 unless the extra_elect_tab extra set it. It is read once by initView.
     */
    private int electTab;
    /**
     * Red point on the fifth tab, shown or hidden in initView from cached flags and the active
     * skin.
     */
    public View sharePointView;
    public boolean pendingFlag = false;
    /**
     * A single listener instance is shared by all five tab views and is given this activity.
     */
    View.OnClickListener tabClickListener = new HomeTabClickListener(this);
    /**
     * True means the next back press only shows the exit hint. It is reset to true on the second
     * press.
     */
    public boolean backExitPending = true;

    private View fragmentContainer;
    /**
     * Makes initView's lookups, listeners and first tab selection run once, even if initView is
     * called again.
     */
    private boolean viewInitialized = false;

    /**
     * Each tab fragment field stays null until switchTab creates it or onAttachFragment catches an
     * attached instance. switchTab treats null as "add new" and non-null as "show".
     */
    private GameListFragment gameListFragment;
    private ActFragment actFragment;
    private MySelfFragment mySelfFragment;
    private CateFragment cateFragment;
    private TradeFragment tradeFragment;
    /**
     * Bound to the main looper, so the delayed ExitToastRunnable runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * An extra_elect_tab extra picks the tab. A target_navigation_uri extra wins over the
     * same-named query parameter of the intent data URI, and either non-empty value opens a web
     * view with -101.
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (intent.hasExtra("extra_elect_tab")) {
            electTab = intent.getIntExtra("extra_elect_tab", 0);
            // tabText0 stays null until initView runs, and checkChooseTab would dereference it.
            // Before that, electTab is only stored for initView to use.
            if (tabText0 != null) {
                setCurrentItem(electTab);
            }
        }

        String navigationUri = intent.getStringExtra("target_navigation_uri");

        Uri uri = intent.getData();
        if (StringUtil.isEmpty(navigationUri) && uri != null) {
            String uriString = uri.getQueryParameter("target_navigation_uri");
            if (!StringUtil.isEmpty(uriString)) {
                navigationUri = uriString;
            }
        }

        if (!StringUtil.isEmpty(navigationUri)) {
            NavigationUtil.getInstance().toWebView(this, navigationUri, -101);
        }
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Views are built and the first tab selected before the popup chain starts, so the popups
        // open over a populated screen.
        super.onActivityCreate(savedInstanceState);
        initView();
        checkIsInstallX7market();
        startCheckDialog();
    }

    /**
     * Sets the Baidu statistics channel from ChannelManager, then sends one statistics event for
     * each of the two listed packages that is installed.
     */
    private void checkIsInstallX7market() {
        StatService.setAppChannel(this, ChannelManager.getChannelIdByV1(this), true);
        if(ApkInstaller.isInstalled("com.smwl.x7market"))
            StatisticsUtil.onEvent("x7market_Installed");
        if(ApkInstaller.isInstalled("com.zqhy.btgame"))
            StatisticsUtil.onEvent("lehihi_Installed");

    }

    private void startCheckDialog() {
        // The steps run in list order, starting at index 0 when next() is called on the chain.
        // Reordering this list reorders the popups.
        List<AnnouncementAction> actions = new ArrayList<>();
        actions.add(new GuestLoginStep(this));
        actions.add(new FirstLaunchDialogStep(this));
        actions.add(new SplashPopupManager(this));
        actions.add(new CouponPopupHandler(this));
        actions.add(new AppUpgradeController(this));

        new PopupChainImpl(actions, 0).next();
    }

    /**
     * From API 21 the layout extends under the status bar and the bar is painted transparent. On
     * API 19 and 20 the older FLAG_TRANSLUCENT_STATUS bit is OR'ed into the window flags. Below 19
     * nothing changes.
     */
    private void translucentStatus() {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams winParams = window.getAttributes();
                int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                winParams.flags |= bits;
                window.setAttributes(winParams);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucentUpperAPI19();
    }

    /**
     * 注册屏幕灭屏广播，一像素保活
     */
    private void initScreenReceiver() {
        OnePixelReceiver mOnepxReceiver = new OnePixelReceiver();
        IntentFilter intentFilterOnePx = new IntentFilter();
        intentFilterOnePx.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilterOnePx.addAction(Intent.ACTION_SCREEN_ON);
        intentFilterOnePx.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(mOnepxReceiver, intentFilterOnePx);
    }

    @Override
    protected boolean willHideStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }


    private void initView() {
        // Removing the window background stops the window from painting a layer under the layout.
        getWindow().setBackgroundDrawable(null);
        Logger.logFormat(this.logTag, "initView %b", viewInitialized);
        if (!viewInitialized) {

            viewInitialized = true;

            fragmentContainer = findViewById(R.id.main_content_view);

            View gameTab = findViewById(R.id.rl_tab_game);
            View discoverTab = findViewById(R.id.rl_tab_discover);
            View welfareTab = findViewById(R.id.rl_tab_welfare);
            View roundTab = findViewById(R.id.rl_tab_round);
            View userTab = findViewById(R.id.rl_tab_user);

            sharePointView = findViewById(R.id.main_index_view_4);

            long currentTime = System.currentTimeMillis();
            if (CacheUtil.get("key_share_red_point_cancle_time", String.class) != null) {
                // The cached value is a string of epoch milliseconds; a non-numeric value makes
                // parseLong throw. Integer division gives whole hours: for example, 90,000,000 ms
                // elapsed gives 25, which is at least 24, so both share red point flags reset to 0
                // and the dot shows again.
                long timediff = (currentTime - Long.parseLong(CacheUtil.get("key_share_red_point_cancle_time", String.class))) / (1000 * 60 * 60);
                if (timediff >= 24) {
                    CacheUtil.put("key_share_red_point", 0);
                    CacheUtil.put("key_myself_share_red_point", 0);
                }
            }

            // A stored 1 hides the dot and any other stored value shows it. With nothing cached,
            // the layout's own visibility stays.
            if (CacheUtil.get("key_share_red_point", Integer.class) != null) {
                sharePointView.setVisibility(CacheUtil.get("key_share_red_point", Integer.class) == 1 ? View.GONE : View.VISIBLE);
            }

            // Any active skin hides the dot, overriding the cached flags above.
            if (ManagerRegistry.findManager(SkinService.class).getCurrentSkin() != null) {
                sharePointView.setVisibility(View.GONE);
            }

            tabText0 = (TextView) findViewById(R.id.main_index_tv_0);
            tabText1 = (TextView) findViewById(R.id.main_index_tv_1);
            tabText2 = (TextView) findViewById(R.id.main_index_tv_2);
            tabText3 = (TextView) findViewById(R.id.main_index_tv_3);
            tabText4 = (TextView) findViewById(R.id.main_index_tv_4);

            gameTab.setOnClickListener(tabClickListener);
            discoverTab.setOnClickListener(tabClickListener);
            welfareTab.setOnClickListener(tabClickListener);
            roundTab.setOnClickListener(tabClickListener);
            userTab.setOnClickListener(tabClickListener);

            translucentStatus();

            // This runs inside the one-time guard, so on first creation the tab from the intent
            // (or 0) is selected here.
            setCurrentItem(electTab);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Re-selecting the current tab scrolls its fragment to the top if it is a TopScrollable that
     * is already added. The transaction still runs and shows the same fragment again. An index
     * outside 0 to 4 gets a plain Fragment, so no scroll happens, every fragment is hidden and
     * every tab text is disabled.
     */
    public void setCurrentItem(int item) {
        Fragment currentFragment = getIndexFragment(item);
        if (getCurrentItem() == item && (currentFragment != null && currentFragment instanceof TopScrollable)) {
            if (currentFragment.isAdded()) {
                ((TopScrollable) currentFragment).scrollToTop();
            }
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switchTab(transaction, item);
        onTabChange(item);
        currentItem = item;
    }

    private void onTabChange(int currentItem) {
        checkChooseTab(currentItem);
        resetMessageTabIfNeed(currentItem);
    }

    /**
     * Enabled state marks the selected tab: all five are disabled first, then only the matching
     * one is enabled.
     */
    private void checkChooseTab(int currentItem) {
        tabText0.setEnabled(false);
        tabText1.setEnabled(false);
        tabText2.setEnabled(false);
        tabText3.setEnabled(false);
        tabText4.setEnabled(false);
        switch (currentItem) {
            case 0:
                tabText0.setEnabled(true);
                break;
            case 1:
                tabText1.setEnabled(true);
                break;
            case 2:
                tabText2.setEnabled(true);
                break;
            case 3:
                tabText3.setEnabled(true);
                break;
            case 4:
                tabText4.setEnabled(true);
                break;
            default:
                break;
        }
    }

    private void resetMessageTabIfNeed(int currentItem) {
        if (currentItem == 0) {
            Fragment fragment = getIndexFragment(currentItem);
            if (fragment != null) {
                fragment.isAdded();
            }
        }
    }

    public BaseFragment getGameListFragment() {
        return gameListFragment;
    }

    /**
     * Each field is filled only while still null, so the first attached fragment of each type is
     * kept. Fragments the FragmentManager attaches itself, such as restored ones, land here, which
     * lets switchTab show them instead of adding duplicates. Fragments created in switchTab
     * already set their field, so their attach call changes nothing.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (gameListFragment == null && fragment instanceof GameListFragment) {
            gameListFragment = (GameListFragment) fragment;
        } else if (mySelfFragment == null && fragment instanceof MySelfFragment) {
            mySelfFragment = (MySelfFragment) fragment;
        } else if (actFragment == null && fragment instanceof ActFragment) {
            actFragment = (ActFragment) fragment;
        } else if (cateFragment == null && fragment instanceof CateFragment) {
            cateFragment = (CateFragment) fragment;
        } else if (tradeFragment == null && fragment instanceof TradeFragment) {
            tradeFragment = (TradeFragment) fragment;
        }
    }

    /**
     * Maps a tab index to its fragment field, which may be null for a tab not yet visited. Any
     * other index returns a new unattached Fragment rather than null.
     */
    public Fragment getIndexFragment(int viewId) {
        Fragment fragment;
        switch (viewId) {
            case 0:
                fragment = gameListFragment;
                break;
            case 1:
                fragment = cateFragment;
                break;
            case 2:
                fragment = actFragment;
                break;
            case 3:
                fragment = tradeFragment;
                break;
            case 4:
                fragment = mySelfFragment;
                break;
            default:
                fragment = new Fragment();
                break;
        }
        return fragment;
    }

    /**
     * Every existing tab fragment is hidden first, so exactly the requested one ends visible. Only
     * the game list is added with a tag, its class simple name. commitAllowingStateLoss lets a
     * switch commit even after state is saved, at the risk that the change is not restored.
     */
    private void switchTab(FragmentTransaction transaction, int item) {
        //隐藏所有的fragment
        if (gameListFragment != null) transaction.hide(gameListFragment);
        if (cateFragment != null) transaction.hide(cateFragment);
        if (actFragment != null) transaction.hide(actFragment);
        if (tradeFragment != null) transaction.hide(tradeFragment);
        if (mySelfFragment != null) transaction.hide(mySelfFragment);
        switch (item) {
            case 0:
                // Only from API 24 does tab 0 OR the light status bar flag into the current
                // visibility bits. Other bits are kept.
                if (Build.VERSION.SDK_INT > 23) getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                compatTopStatusBar(R.color.status_bar_light);
                if (gameListFragment == null) {
                    gameListFragment = GameListFragment.newInstance();
                    transaction.add(R.id.main_content_view, gameListFragment, GameListFragment.class.getSimpleName());
                } else {
                    transaction.show(gameListFragment);
                }
                break;

            case 1:
                // With a skin active, tabs 1 to 3 pick the light or dark status bar color from
                // isLightSkin; cases 2 and 3 negate the test and swap the branches, giving the
                // same result. Without a skin they use light.
                if (ManagerRegistry.findManager(SkinService.class).getCurrentSkin() != null) {
                    compatTopStatusBar(ManagerRegistry.findManager(SkinService.class).getCurrentSkin().isLightSkin() ? R.color.status_bar_light : R.color.status_bar_dark);
                } else {
                    compatTopStatusBar(R.color.status_bar_light);
                }
                if (cateFragment == null) {
                    cateFragment = CateFragment.newInstance();
                    transaction.add(R.id.main_content_view, cateFragment);
                } else {
                    transaction.show(cateFragment);
                }
                break;
            case 2:
                if (ManagerRegistry.findManager(SkinService.class).getCurrentSkin() != null) {
                    compatTopStatusBar(!ManagerRegistry.findManager(SkinService.class).getCurrentSkin().isLightSkin() ? R.color.status_bar_dark : R.color.status_bar_light);
                } else {
                    compatTopStatusBar(R.color.status_bar_light);
                }
                if (actFragment == null) {
                    actFragment = ActFragment.newInstance();
                    transaction.add(R.id.main_content_view, actFragment);
                } else {
                    transaction.show(actFragment);
                }
                break;

            case 3:
                if (ManagerRegistry.findManager(SkinService.class).getCurrentSkin() != null) {
                    compatTopStatusBar(!ManagerRegistry.findManager(SkinService.class).getCurrentSkin().isLightSkin() ? R.color.status_bar_dark : R.color.status_bar_light);
                } else {
                    compatTopStatusBar(R.color.status_bar_light);
                }
                if (tradeFragment == null) {
                    tradeFragment = TradeFragment.newInstance();
                    transaction.add(R.id.main_content_view, tradeFragment);
                } else {
                    transaction.show(tradeFragment);
                }
                break;

            // Tab 4 sets no status bar color, so the color from the previously shown tab remains.
            case 4:
                if (mySelfFragment == null) {
                    mySelfFragment = MySelfFragment.newInstance();
                    transaction.add(R.id.main_content_view, mySelfFragment);
                } else {
                    transaction.show(mySelfFragment);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onTradeViewCreated(View view) {

    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayerManager holds a SECOND_FLOOR_JZVD player, the press goes to
        // JZVideoPlayer.backPress() and the exit logic is skipped.
        if (JZVideoPlayerManager.SECOND_FLOOR_JZVD != null) {
            JZVideoPlayer.backPress();
        } else if (backExitPending) {
            // The hint text means "press again to exit". ExitToastRunnable receives this activity
            // and runs 2500 ms later.
            UiUtils.showToast("再按一次退出");
            backExitPending = false;
            mainHandler.postDelayed(new ExitToastRunnable(this), 2500);
        } else {
            backExitPending = true;
            // Moves the task to the background instead of finishing, so the activity and its
            // fragments stay alive.
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
