/*
 * Drives a game detail screen from a GameDetailNewInfo model. The caller passes data to
 * setGameDetailInfo, which binds the child views once, fills the title, the bottom discount bar
 * and the coupon strip, then calls setGameStyle. setGameStyle creates a panel state that loads the
 * icon and tab pages. The views and data live in fields that the static accessors expose to the
 * panel states and listeners, so those helpers share one view's state. onFinishInflate must run
 * before setGameDetailInfo, because the error path needs errorView. Every click registered here is
 * routed through the single onClick switch.
 */
package com.fenrelor.syb.client.game.detail.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.GameSlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.GDetailFragmentV2;
import com.fenrelor.syb.client.game.detail.GInformationFragment;
import com.fenrelor.syb.client.game.detail.GTradeFragment;
import com.fenrelor.syb.client.game.detail.GWelfareFragment;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.PagerInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import unnamed.GamePagerAdapter;
import unnamed.AppBarOffsetListener2;
import unnamed.FadeOutEndListener;
import unnamed.ShowOnEndListener;
import unnamed.ExpandedPanelState;
import unnamed.CollapsedPanelState;
import unnamed.ReloadListener2;
import unnamed.PanelState;
import unnamed.ManagerRegistry;
import unnamed.ConfigService;
import unnamed.ListUtil;
import unnamed.ResourceUtil;
import unnamed.StatusBarHelper;
import unnamed.StringUtil;
import unnamed.ConfirmDialogFactory;
import unnamed.DateUtil;
import unnamed.UiUtils;

/**
 * The view must be inflated from a FragmentActivity context, and its layout must contain every id
 * looked up below, or the casts and calls throw.
 */
public class GameStyleFl extends ConstraintLayout implements View.OnClickListener {

    /**
     * Set once in init and used to finish or go back, show the share dialog, reach the fragment
     * manager and adjust the window's status bar.
     */
    private FragmentActivity activity;

    private AppBarLayout appBarLayout;
    private GameSlidingTabLayout tabLayout;
    private BlurredView blurredView;
    private View overlayView;
    private ImageView backgroundImage;
    private ImageView backButton;
    private ImageView shareButton;
    private TextView titleText;
    private View headerMask;
    private View bottomBar;
    private View footerView;
    private ImageView taskIcon;
    private DownloadProgressBtn downloadButton;
    private View contentView;
    private View errorView;

    /**
     * Assigned only when valid data arrives, so it stays null after calls that end in the error
     * view; the share click checks for this.
     */
    private GameDetailNewInfo gameDetailInfo;
    private int gameId;
    private String gameName;
    //  0 : normal style
    //  1 : major game style
    private int gameStyle;
    /**
     * Created on the first setGameStyle call and never replaced, so a later call with a different
     * style still goes through the first delegate.
     */
    private PanelState styleDelegate;
    private ViewPager viewPager;
    private ReloadListener2 reloadListener;
    private View statusBarPadView;
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * The coupon text can arrive before or after the detail data, so both setCouponDesc and
     * setGameDetailInfo apply it.
     */
    private String couponDesc;

    public GameStyleFl(Context context) {
        this(context, null);
    }

    public GameStyleFl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so init's context check runs for every way the view is built.
     */
    public GameStyleFl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Only the activity itself passes; a context that merely wraps an activity fails this
        // instanceof test and throws.
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalStateException();
        }
        this.activity = (FragmentActivity) context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(R.id.layout_content);
        // A clickable view consumes the touches that reach it, so taps on the content area do not
        // fall through to views behind it.
        contentView.setClickable(true);
        errorView = findViewById(R.id.infoErroView);
        // The refresh button is wired at inflate time because the error view can show before any
        // detail data has arrived.
        findViewById(R.id.refrensBtn).setOnClickListener(this);
        SimpleDraweeView gameIcon = (SimpleDraweeView) findViewById(R.id.gameIcon);
        gameIcon.setController(Fresco.getDraweeControllerBuilderSupplier()
                                       .get()
                                       .setUri(Uri.parse("res://" + getContext().getPackageName() + "/" + R.mipmap.ic_kong))
                                       .build());
    }

    /**
     * On null data or missing basic info, this sets up the status bar, shows the error view and
     * returns, keeping any earlier gameDetailInfo. gameId is stored even on that path, so later
     * clicks use the newest id.
     */
    public void setGameDetailInfo(GameDetailNewInfo gameClassItem, int gameId) {
        this.gameId = gameId;
        if (gameClassItem == null || gameClassItem.getGameBasicInfo() == null) {
            setupStatusBar();
            errorView.setVisibility(VISIBLE);
            return;
        }
        this.gameDetailInfo = gameClassItem;
        // A null appBarLayout marks the views as not yet bound. Binding happens only on the first
        // valid call, so repeated calls do not add a second offset listener.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
            statusBarPadView = findViewById(R.id.layout_statusbar_pad);
            collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.app_bar_cl);
            titleText = (TextView) findViewById(R.id.text_title);
            backButton = (ImageView) findViewById(R.id.ivBack);
            backButton.setOnClickListener(this);
            shareButton = (ImageView) findViewById(R.id.share_button);
            shareButton.setOnClickListener(this);
            blurredView = (BlurredView) findViewById(R.id.image_blur);
            headerMask = findViewById(R.id.view_mask);
            overlayView = findViewById(R.id.edge_overlay);
            backgroundImage = (ImageView) findViewById(R.id.image_background);
            tabLayout = (GameSlidingTabLayout) findViewById(R.id.tablayout_g_detail);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            bottomBar = findViewById(R.id.framelayout_bottom);
            footerView = findViewById(R.id.layout_footer);
            taskIcon = (ImageView) findViewById(R.id.imageview_g_detail_task_icon);
            downloadButton = (DownloadProgressBtn) findViewById(R.id.download_btn);
            // This runs after statusBarPadView is found, so the padding is applied here. An
            // error-path call before binding skips the padding because the pad view is still null.
            setupStatusBar();
            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener2(this));
        }
        GameInfo gameInfo = this.gameDetailInfo.getGameBasicInfo();
        if (gameInfo == null) {
            UiUtils.showToast("服务器数据错误");
            activity.finish();
        } else {
            gameName = gameInfo.getGameName();
            // Both the collapsed title and the header subtitle show the game name.
            titleText.setText(gameName);
            ((TextView) findViewById(R.id.game_subtitle)).setText(gameName);
            if (gameInfo.isH5Game()) {
                findViewById(R.id.tv_h5_mark).setVisibility(VISIBLE);
            }
            if (this.gameDetailInfo.isTaskExist()) {
                // The task icon is clickable only when a task exists.
                taskIcon.setVisibility(VISIBLE);
                taskIcon.setOnClickListener(this);
            } else {
                // INVISIBLE keeps the icon's space in the layout, so the header does not shift
                // between games with and without tasks.
                taskIcon.setVisibility(INVISIBLE);
            }
            // Exactly one of three bottom bars shows, in this priority: limited-time discount,
            // then first-recharge discount, then the plain discount. Each branch hides the other
            // two. The countdown multiplies end time minus server time by 1000 before formatting;
            // an end 90 units past the server time becomes 90000. The countdown is skipped when
            // the server time is 0.
            if (this.gameDetailInfo.getDiscountLimitInfo() != null
                    && this.gameDetailInfo.getDiscountLimitInfo().getLimitDiscount() != null) {
                // 限时折扣
                View limitDiscount = findViewById(R.id.view_limit_discount_bottom);
                // The inner container and the bar itself are both clickable, and both lead to the
                // same discount notice page in onClick.
                findViewById(R.id.limit_discount_ll).setOnClickListener(this);
                findViewById(R.id.view_first_discount_bottom).setVisibility(GONE);
                findViewById(R.id.view_discount_bottom).setVisibility(GONE);
                limitDiscount.setVisibility(VISIBLE);
                limitDiscount.setOnClickListener(this);
                // discount
                ((TextView) findViewById(R.id.text_limit_discount_price)).setText(
                        ResourceUtil.getString(R.string.limit_discount_game, this.gameDetailInfo.getDiscountLimitInfo().getLimitDiscount()));
                // price
                ((TextView) findViewById(R.id.text_limit_discount_original_price)).getPaint()
                        .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ((TextView) findViewById(R.id.text_limit_discount_original_price)).setText(
                        ResourceUtil.getString(R.string.limit_discount_original_price, gameInfo.getOriginDiscount()));
                // countdown
                if (this.gameDetailInfo.getServerTime() != 0) {
                    ((TextView) findViewById(R.id.text_limit_discount_count_down)).setText(
                            DateUtil.formatDuration((this.gameDetailInfo.getDiscountLimitInfo().getEndTime() - this.gameDetailInfo.getServerTime())
                                    * 1000));
                }
            } else if (this.gameDetailInfo.getFirstDiscountInfo() != null
                    && this.gameDetailInfo.getFirstDiscountInfo().getRechargeDiscount() != null) {
                // 首充折扣
                View firstDiscount = findViewById(R.id.view_first_discount_bottom);
                // In the first-recharge branch, both the gold background and the bar open the
                // discount notice page.
                findViewById(R.id.gold_discount_bg).setOnClickListener(this);
                findViewById(R.id.view_limit_discount_bottom).setVisibility(GONE);
                findViewById(R.id.view_discount_bottom).setVisibility(GONE);
                firstDiscount.setVisibility(VISIBLE);
                firstDiscount.setOnClickListener(this);

                ((TextView) findViewById(R.id.text_first_discount)).setText(
                        ResourceUtil.getString(R.string.first_pay_discount, this.gameDetailInfo.getFirstDiscountInfo().getRechargeDiscount()));

                ((TextView) findViewById(R.id.text_first_discount_count_down)).setText(
                        ResourceUtil.getString(R.string.first_pay_discount, this.gameDetailInfo.getFirstDiscountInfo().getOriginDiscount()));
            } else {
                //折扣
                View discount = findViewById(R.id.view_discount_bottom);
                // The plain discount branch registers a click only on the bar view itself.
                findViewById(R.id.view_first_discount_bottom).setVisibility(GONE);
                findViewById(R.id.view_limit_discount_bottom).setVisibility(GONE);
                discount.setVisibility(VISIBLE);
                discount.setOnClickListener(this);
                ((TextView) findViewById(R.id.text_bottom_discount)).setText(
                        ResourceUtil.getString(R.string.game_info_pan_discount, gameInfo.getOriginDiscount()));
            }
            // This repeats setCouponDesc's logic so that a coupon text stored before the views
            // were ready is shown now.
            View coupon = findViewById(R.id.ttl_get_coupon);
            // coupon
            if (!StringUtil.isEmpty(couponDesc)) {
                coupon.setVisibility(VISIBLE);
                coupon.setOnClickListener(this);
                ((TextView) findViewById(R.id.tv_ttl_coupon)).setText(couponDesc);
            } else {
                coupon.setVisibility(GONE);
            }
        }
        // A major game selects style 1 and any other game selects style 0. The error view is then
        // hidden, which also clears an error shown by an earlier call.
        setGameStyle(gameClassItem.getGameBasicInfo().isMajorGame() ? 1 : 0);
        errorView.setVisibility(GONE);
    }

    public void setCouponDesc(String couponDesc) {
        // The value is stored first so that setGameDetailInfo can apply it later if the strip is
        // not found yet.
        this.couponDesc = couponDesc;
        View coupon = findViewById(R.id.ttl_get_coupon);
        // findViewById returns null when the strip is not in the hierarchy yet, so this returns
        // early and the stored text is shown later.
        if (coupon == null) {
            return;
        }
        if (!StringUtil.isEmpty(couponDesc)) {
            coupon.setVisibility(VISIBLE);
            coupon.setOnClickListener(this);
            ((TextView) findViewById(R.id.tv_ttl_coupon)).setText(couponDesc);
        } else {
            coupon.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The content fades back in only when a reload listener is set; without one the
            // refresh button does nothing.
            case R.id.refrensBtn:
                if (reloadListener != null) {
                    reloadListener.onReload();
                    setContentVisibility(View.VISIBLE);
                }
                break;

            case R.id.ivBack:
                activity.onBackPressed();
                break;

            case R.id.share_button:
                // Share needs the loaded data for the name, introduction, promote URL and icon URL
                // passed to the dialog.
                if (gameDetailInfo != null) {
                    GameDetailNewInfo gameClassItem = gameDetailInfo;
                    ConfirmDialogFactory.create(gameClassItem.getGameBasicInfo().getGameName(),
                            gameClassItem.getGameBasicInfo().getGameShortIntroduction(), gameClassItem.getGameBasicInfo().getPromoteUrl(),
                            gameClassItem.getGameBasicInfo().getIconUrl()).show(activity);
                }
                break;

            case R.id.imageview_g_detail_task_icon:
                // Mission type 1 opens the task detail as an activity; any other value opens it as
                // a fragment inside the host activity.
                if (gameDetailInfo.getMissionType() == 1) {
                    NavigationUtil.getInstance().toGameTaskDetailActivity(getContext(), gameId, false);
                } else {
                    NavigationUtil.getInstance().toGameTaskDetailFragment(activity, gameId, false);
                }
                break;

            // All five discount views open one web page. The config service's debug flag picks
            // between the debug and release hosts.
            case R.id.gold_discount_bg:
            case R.id.view_first_discount_bottom:
            case R.id.limit_discount_ll:
            case R.id.view_limit_discount_bottom:
            case R.id.view_discount_bottom:
                NavigationUtil.getInstance().toWebView(activity, 1,
                        ManagerRegistry.findManager(ConfigService.class).isDebugService() ? "https://debug-host.example/tt/discount_notice/index.html" :
                                "https://release-host.example/tt/discount_notice/index.html");
                break;
            // Both coupon entries open the coupon list for the current game id and name.
            case R.id.ttl_get_coupon:
            case R.id.ll_get_coupon_in_list:
                NavigationUtil.getInstance().toGCouponList(activity, gameId, gameName);
                break;
        }
    }

    /**
     * GONE fades the content to alpha 0; any other value fades it to alpha 1. Each direction
     * attaches its own end listener, which receives this view.
     */
    private void setContentVisibility(int visibility) {
        if (visibility == View.GONE) {
            contentView.animate()
                       .alpha(0.0f)
                       .setListener(new FadeOutEndListener(this))
                       .start();
        } else {
            contentView.animate()
                       .alpha(1.0f)
                       .setListener(new ShowOnEndListener(this))
                       .start();
        }
    }

    /**
     * Lets the layout draw under the status bar. API 21+ uses fullscreen layout flags and a
     * transparent status bar; API 19–20 uses the translucent-status window flag. Below API 19
     * nothing changes. On both supported paths the pad view grows by the status bar height once.
     * For example, a 48 px pad with a 24 px bar becomes 72 px with 24 px top padding.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (statusBarPadView != null) {
                // Tag 1 marks the pad as already grown, so repeated calls from the error path and
                // the binding path do not add the height twice.
                if (statusBarPadView.getTag() == null || (Integer) statusBarPadView.getTag() != 1) {
                    int statusBarHeight = StatusBarHelper.getStatusBarHeight(activity);
                    statusBarPadView.setPadding(0, statusBarHeight, 0, 0);
                    ViewGroup.LayoutParams lp = statusBarPadView.getLayoutParams();
                    lp.height = lp.height + statusBarHeight;
                    statusBarPadView.setTag(1);
                }
            }
            StatusBarHelper.adjustStatusBar(activity);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            activity.getWindow().setAttributes(layoutParams);
            if (statusBarPadView != null) {
                if (statusBarPadView.getTag() == null || (Integer) statusBarPadView.getTag() != 1) {
                    int statusBarHeight = StatusBarHelper.getStatusBarHeight(activity);
                    statusBarPadView.setPadding(0, statusBarHeight, 0, 0);
                    ViewGroup.LayoutParams lp = statusBarPadView.getLayoutParams();
                    lp.height = lp.height + statusBarHeight;
                    statusBarPadView.setTag(1);
                }
            }
            StatusBarHelper.adjustStatusBar(activity);
        }
    }

    /**
     * 1 selects the expanded panel state and any other value is treated as 0, the collapsed state.
     * onShow runs only when the delegate is first created. onExpand and onLoadData run on every
     * call.
     */
    public void setGameStyle(int style) {
        if (style == 1) {
            this.gameStyle = 1;
            if (styleDelegate == null) {
                styleDelegate = new ExpandedPanelState(this, (byte) 0);
                styleDelegate.onShow();
            }
        } else {
            this.gameStyle = 0;
            if (styleDelegate == null) {
                styleDelegate = new CollapsedPanelState(this, (byte) 0);
                styleDelegate.onShow();
            }
        }
        styleDelegate.onExpand();
        // The delegate loads the icon and the tab pages from the data just set.
        styleDelegate.onLoadData();
    }

    public void setOnReloadListener(ReloadListener2 onReloadListener) {
        this.reloadListener = onReloadListener;
    }

    /**
     * Packs the style, H5 flag, id, name, both colors and the basic info into one argument bundle.
     * The first call builds the adapter; later calls push the bundle into the existing first page.
     * It reads gameDetailInfo and viewPager without null checks, so it must run only after valid
     * data has bound the views.
     */
    public static void loadPagers(GameStyleFl fl, int gameStyleColor, int defaultGameStyleColor) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_game_style", fl.gameStyle);
        bundle.putBoolean("extra_is_h5_game_type", fl.gameDetailInfo.getGameBasicInfo()
                                                                    .isH5Game());
        bundle.putInt("extra_game_id", fl.gameDetailInfo.getGameBasicInfo()
                                                                      .getGameId());
        bundle.putInt("extra_game_style_color", gameStyleColor);
        bundle.putInt("extra_game_style_dark_color", defaultGameStyleColor);
        bundle.putString("extra_game_name", fl.gameDetailInfo.getGameBasicInfo()
                                                                        .getGameName());
        bundle.putSerializable("extra_game_info", fl.gameDetailInfo.getGameBasicInfo());

        // No adapter means the pager has never been filled, so the four tabs are created in a
        // fixed order and the tab layout is bound to the pager.
        if (fl.viewPager.getAdapter() == null) {
            GamePagerAdapter gamePagerAdapter = new GamePagerAdapter(fl.activity.getSupportFragmentManager());
            gamePagerAdapter.arguments = bundle;
            // The page list is cleared before the four pages are added, so the adapter holds
            // exactly these tabs.
            gamePagerAdapter.pages.clear();
            gamePagerAdapter.addPage(new PagerInfo(GDetailFragmentV2.class.getName(), "详情"));
            gamePagerAdapter.addPage(new PagerInfo(GWelfareFragment.class.getName(), "福利"));
            gamePagerAdapter.addPage(new PagerInfo(GInformationFragment.class.getName(), "资讯"));
            gamePagerAdapter.addPage(new PagerInfo(GTradeFragment.class.getName(), "交易"));
            fl.viewPager.setAdapter(gamePagerAdapter);
            fl.tabLayout.setViewPager(fl.viewPager);
        } else {
            GamePagerAdapter gamePagerAdapter = (GamePagerAdapter) fl.viewPager.getAdapter();
            // Only the first page is refreshed: its fragment's arguments are merged with the new
            // bundle, and onActivityResult(0, 0, null) is used as the update signal. Other pages
            // keep their old arguments. If the first fragment has not been created yet, nothing is
            // updated.
            if (!ListUtil.isEmpty(gamePagerAdapter.pages)) {
                PagerInfo pagerInfo = gamePagerAdapter.pages
                                                           .get(0);
                if (pagerInfo.getPagerFragment() != null) {
                    pagerInfo.getPagerFragment()
                             .getArguments()
                             .putAll(bundle);
                    pagerInfo.getPagerFragment()
                             .onActivityResult(0, 0, null);
                }
            }
        }
    }

    /*
     * Accessors for the panel states and listeners in the unnamed package, which drive this
     * view's parts.
     */

    public static FragmentActivity getActivity(GameStyleFl fl) {
        return fl.activity;
    }

    public static GameDetailNewInfo getGameDetailInfo(GameStyleFl fl) {
        return fl.gameDetailInfo;
    }

    /**
     * Returns null until setGameStyle has run for the first time.
     */
    public static PanelState getStyleDelegate(GameStyleFl fl) {
        return fl.styleDelegate;
    }

    public static AppBarLayout getAppBarLayout(GameStyleFl fl) {
        return fl.appBarLayout;
    }

    public static GameSlidingTabLayout getTabLayout(GameStyleFl fl) {
        return fl.tabLayout;
    }

    public static BlurredView getBlurredView(GameStyleFl fl) {
        return fl.blurredView;
    }

    public static View getOverlayView(GameStyleFl fl) {
        return fl.overlayView;
    }

    public static ImageView getBackgroundImage(GameStyleFl fl) {
        return fl.backgroundImage;
    }

    public static ImageView getBackButton(GameStyleFl fl) {
        return fl.backButton;
    }

    public static ImageView getShareButton(GameStyleFl fl) {
        return fl.shareButton;
    }

    public static TextView getTitleText(GameStyleFl fl) {
        return fl.titleText;
    }

    public static View getHeaderMask(GameStyleFl fl) {
        return fl.headerMask;
    }

    public static View getBottomBar(GameStyleFl fl) {
        return fl.bottomBar;
    }

    public static View getFooterView(GameStyleFl fl) {
        return fl.footerView;
    }

    public static DownloadProgressBtn getDownloadButton(GameStyleFl fl) {
        return fl.downloadButton;
    }

    public static View getContentView(GameStyleFl fl) {
        return fl.contentView;
    }

    public static View getErrorView(GameStyleFl fl) {
        return fl.errorView;
    }

    public static View getStatusBarPadView(GameStyleFl fl) {
        return fl.statusBarPadView;
    }

    /**
     * Fades the content out.
     */
    public static void hideContent(GameStyleFl fl) {
        // Fades the content to alpha 0 through the same path as setContentVisibility(GONE), so
        // FadeOutEndListener handles the end of the fade.
        fl.setContentVisibility(View.GONE);
    }

    /**
     * Hands the app bar's scroll fraction (0 expanded, 1 collapsed) to the current panel state.
     */
    public static void updateScrollOffset(GameStyleFl fl, float offset, boolean up) {
        // Scroll offsets that arrive before a panel state exists are dropped instead of being
        // queued.
        if (fl.styleDelegate != null) {
            fl.styleDelegate.onSlide(offset, up);
        }
    }
}
