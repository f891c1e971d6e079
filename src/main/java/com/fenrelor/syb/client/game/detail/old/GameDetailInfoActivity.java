/*
 * Shows one game's detail page as a sectioned list. The constructor seeds one placeholder per
 * section, and getClassProvider maps each placeholder class to an adapter; all nine adapters hold
 * the same gameDetailInfo object. On creation the id and tracking extras come from the intent,
 * views and the title bar are set up, any cached detail is shown, and then detail, other info and
 * coupons are requested. updateData copies a result into gameDetailInfo and redraws. Scrolling
 * fades the title bar, guide taps jump to a section, and download events drive the download
 * button.
 */
package com.fenrelor.syb.client.game.detail.old;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.model.GameDescImageInfo;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameDetailList;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameTopUpInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import java.util.LinkedHashMap;
import java.util.List;

import com.google.gson.JsonSyntaxException;
import unnamed.CouponListProvider;
import unnamed.CouponGainListener;
import unnamed.DiscountProvider;
import unnamed.GameInfoProvider;
import unnamed.GuideListener;
import unnamed.DescImageProvider;
import unnamed.LayoutReadyListener;
import unnamed.CouponDetachCallback;
import unnamed.CouponCompositeCallback;
import unnamed.GuidePkgRunnable;
import unnamed.GuideStrategyRunnable;
import unnamed.GuideOpenServerRunnable;
import unnamed.GuideTradeRunnable;
import unnamed.DownloadBtnClickListener;
import unnamed.TitleBarScrollListener;
import unnamed.CouponListTypeToken;
import unnamed.GameDetailInfoCallback;
import unnamed.GameOtherInfoCallback;
import unnamed.GameCouponListCallback;
import unnamed.DownloadEventHandler;
import unnamed.ServiceListProvider;
import unnamed.GamePkgProvider;
import unnamed.StrategyProvider;
import unnamed.TopUpProvider;
import unnamed.ServerDetailListener;
import unnamed.ScrollToTopRunnable;
import unnamed.TradeInfoProvider;
import unnamed.ImageLoader;
import unnamed.CouponItemView;
import unnamed.ManagerRegistry;
import unnamed.CouponApi;
import unnamed.GameDataService;
import unnamed.H5GameService;
import unnamed.JsonParser;
import unnamed.ListUtil;
import unnamed.CacheUtil;
import unnamed.StatisticsUtil;
import unnamed.StatusBarHelper;
import unnamed.StringUtil;
import unnamed.ShareDialog;
import unnamed.UiUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.RecyclerStyler;

/**
 * 游戏详情页面
 */
public class GameDetailInfoActivity extends MultiTypeListActivity implements View.OnClickListener,
    CouponGainListener, GuideListener, ServerDetailListener{

  public TTRecyclerView recyclerView;
  public RelativeLayout titleBar;
  public DownloadProgressBtn downloadButton;
  public ImageView backButton, shareButton;

  public View titleBarDivider;
  /**
   * Title bar height in pixels, plus the status bar height when the window was tagged translucent.
   * The guide methods use it as the scroll offset so a section lands below the bar.
   */
  private int titleBarHeight;
  //HeaderView
  public View headerView;

  /**
   * Stays 0 when neither the intent extra nor the data URI yields an id.
   */
  public int gameId = 0;
  private GameInfo gameInfo;
  /**
   * Created once and never reassigned, because every section adapter holds this reference. New
   * data is copied in through clone instead.
   */
  public GameDetailInfo gameDetailInfo = new GameDetailInfo();
  /**
   * Assigned in getClassProvider; onDestroy reads its eventSource, so that method must have run
   * before the activity is destroyed.
   */
  private GamePkgProvider gamePkgProvider;
  private Fragment serverDetailFragment;

  /**
   * Indexed by the four guide callbacks: 0 packs, 1 strategy, 2 service list, 3 trade.
   */
  private Class[] guideClasses = new Class[]{
      GameDetailList.GamePkgList.class, GameDetailList.GameStrategyList.class,
      GameDetailList.GameServiceList.class, GameDetailList.GameTradeInfo.class
  };

  private String trackPageName;
  public String trackEventName;
  /**
   * Set once cached detail has been shown, so requestData skips the loading dialog.
   */
  private boolean cacheLoaded;
  private boolean isH5Game;

  @Override public void onStart() {
    super.onStart();
    StatService.onPageStart(this, "GameDetailInfoActivity");
  }

  @Override public void onStop() {
    super.onStop();
    StatService.onPageEnd(this, "GameDetailInfoActivity");
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    ManagerRegistry.get(GameDataService.class).deleteGameDetailInfo();
    EventCenter.removeSource(gamePkgProvider.eventSource);
  }

  /**
   * Each placeholder class added here has a matching adapter in getClassProvider. The download
   * handler is built here so it already exists when onActivityCreate registers it.
   */
  public GameDetailInfoActivity() {
    List dataList = getDataList();

    dataList.add(new GameInfo());
    dataList.add(new GameDetailList.DisCountLimitTimeInfo());
    dataList.add(new GameDetailList.CouponList());
    dataList.add(new GameDescImageInfo());
    dataList.add(new GameDetailList.GamePkgList());
    dataList.add(new GameDetailList.GameTradeInfo());
    dataList.add(new GameDetailList.GameServiceList());
    dataList.add(new GameDetailList.GameTopUpList());
    dataList.add(new GameDetailList.GameStrategyList());
    downloadEventListener = new DownloadEventHandler(this);
  }

  @Override protected void handleIntent(Intent intent) {
    super.handleIntent(intent);
    // The extra takes priority. The URI query is read only when the extra is missing or 0.
    gameId = intent.getIntExtra("extra_game_id", 0);
    if (gameId == 0) {
      Uri uri = intent.getData();
      if (uri != null) {
        try {
          // A missing parameter passes null to parseInt, which throws NumberFormatException; that
          // is caught and leaves gameId at 0. For example, "extra_game_id=42" gives 42, while
          // "abc" leaves 0.
          gameId = Integer.parseInt(uri.getQueryParameter("extra_game_id"));
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }
    gameInfo = (GameInfo) intent.getSerializableExtra("extra_game_info");
    trackPageName = intent.getStringExtra("extra_track_event_page_name");
    trackEventName = intent.getStringExtra("extra_track_event_name");
    isH5Game = intent.getBooleanExtra("extra_is_h5_game_type", false);
    // The entry event is tracked only when a non-empty event name was passed in.
    if (!StringUtil.isEmpty(trackEventName)){
      StatisticsUtil.trackEvent("enter_game_detail", trackEventName);
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_game_detail;
  }

  @Override protected void beforeOnCreate(Bundle savedInstanceState) {
    super.beforeOnCreate(savedInstanceState);
    translucentStatus();
  }

  @Override protected void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    setRefreshEnable(false);
    recyclerView = getDataListView().getRecyclerView();
    if (headerView == null) {
      recyclerView.getViewTreeObserver()
                  .addOnGlobalLayoutListener(new LayoutReadyListener(this));
    }
    // initView must come before initData, because cached data can reach updateData, which uses
    // downloadButton and gameIconView.
    initView();
    initData();
    EventCenter.addHandlerWithSource(this, downloadEventListener);
  }

  private void initView() {
    // Views are looked up first, since every later step uses them. handleHighVerTitlebar also
    // depends on the decor tag that translucentStatus set in beforeOnCreate.
    assignView();
    handleHighVerTitlebar();
    handleGradientTitleBar();
    handleGameDownloadButton();
    handleH5Game();
  }

  /**
   * Runs once before any data and again from every updateData. Either the intent flag or the
   * loaded basic info switches to the H5 play button, and once isH5Game is true it stays true. Any
   * exception, such as basic info still being null at start, leaves the views unchanged.
   */
  private void handleH5Game() {
    try {
      if (isH5Game || gameDetailInfo.getGameBasicInfo().isH5Game()) {
        isH5Game = true;
        downloadButton.setVisibility(View.GONE);
        View view = findViewById(R.id.tvH5GamePlay);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(this);
      }
    } catch (Exception e) {
    }
  }

  private void assignView() {
    downloadButton = (DownloadProgressBtn) findViewById(R.id.game_download_button);
    titleBar = (RelativeLayout) findViewById(R.id.title_bar);
    backButton = (ImageView) findViewById(R.id.game_return);
    backButton.setOnClickListener(this);
    shareButton = (ImageView) findViewById(R.id.game_share);
    shareButton.setOnClickListener(this);
    gameIconView = (SimpleDraweeView) findViewById(R.id.game_title_icon);
    gameIconView.setOnClickListener(this);

    titleBarDivider = findViewById(R.id.title_bar_divider);

    // Starts the title bar fully transparent: alpha 0/1 gives 0.
    titlebarAlphaChange(0, 1);
  }

  @NonNull @Override protected TTDataListView obtainTTDataList(View rootView) {
    TTDataListView dataListView = (TTDataListView)findViewById(R.id.list_view);
    RecyclerStyler.setupRecyclerView(dataListView.getRecyclerView(), 0);
    return dataListView;
  }

  @Override public void onListRefresh(List dataList) {
    requestData();
  }

  /**
   * Shows any download state already known before detail loads. Only state 2 also restores the
   * progress value.
   */
  private void handleGameDownloadButton() {
    downloadButton.setDownloadBtnStyle(1, getString(R.string.game_download));
    GameDownloadInfo downInfo = ManagerRegistry.get(GameDataService.class).getDownloadInfo(gameId);
    if (downInfo != null) {
      downloadButton.setState(downInfo.state);
      if (downInfo.state == 2) {
        downloadButton.setProgress((int) downInfo.progress);
      }
    }
    downloadButton.setOnProgressBtnClickListener(new DownloadBtnClickListener(this));
  }

  private void initData() {
    initCacheData();
    requestData();
  }

  private void handleGradientTitleBar() {
    // Half the gap between the header and title bar heights. For example, 200 and 48 pixels give
    // (200-48)/2 = 76.
    int scrollHeight =
        (getResources().getDimensionPixelOffset(R.dimen.title_bar_header_height) - getResources().getDimensionPixelOffset(R.dimen.title_bar_height)) / 2;
    recyclerView.addOnScrollListener(new TitleBarScrollListener(this, scrollHeight));
  }

  /**
   * Needs non-null basic info; onClick checks this before calling.
   */
  private void share(GameDetailInfo info) {
    ShareDialog.newInstance(info.getGameBasicInfo().getGameName(),
        info.getGameBasicInfo().getGameShortIntroduction(), info.getGameBasicInfo().getPromoteUrl(),
        info.getGameBasicInfo().getIconUrl()).show(this);
  }

  /**
   * Shows cached detail before the network replies. The cached coupon list replaces the info's
   * list only when it is non-empty. Only malformed JSON is caught; if the cache is absent or
   * parses to null, cacheLoaded stays false.
   */
  private void initCacheData() {
    try {
      String infoCache = CacheUtil.read(
          ManagerRegistry.get(GameDataService.class).getCacheFileName("gDInfo", gameId),
          String.class);
      if (infoCache != null) {
        GameDetailInfo info = JsonParser.getInstance().fromJson(infoCache, GameDetailInfo.class);
        if (info != null) {
          List<CouponActInfo> listCache = (List<CouponActInfo>) CacheUtil.read(
              ManagerRegistry.get(CouponApi.class).getCacheFileName("gDCoup", gameId),
              new CouponListTypeToken(this).getType());
          if (listCache != null && !ListUtil.isEmpty(listCache)) {
            info.setCouponInfoList(listCache);
          }
          cacheLoaded = true;
          updateData(info);
        }
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
  }

  /**
   * Issues three separate requests: detail, other info and coupons. The loading dialog shows only
   * when no cache was displayed.
   */
  private void requestData() {
    if (!cacheLoaded) {
      UiUtils.showLoading(this);
    }
    ManagerRegistry.get(GameDataService.class)
                  .requestGameDetailInfo(gameId, trackPageName, new GameDetailInfoCallback(this, this));
    ManagerRegistry.get(GameDataService.class)
                  .requestGameDetailOtherInfo(gameId, new GameOtherInfoCallback(this, this));

    requestDataQuan(false);
  }

  /**
   * isRefresh is handed to the coupon callback; the initial load passes false.
   */
  private void requestDataQuan(boolean isRefresh) {
    ManagerRegistry.get(CouponApi.class)
                  .requestGameCouponList(gameId, new GameCouponListCallback(this, this, isRefresh));
  }

  @NonNull @Override protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
    // LinkedHashMap keeps insertion order, so the adapters stay registered in the order listed.
    LinkedHashMap<Class, BaseRecyclerAdapter> linkedHashMap = new LinkedHashMap<>();

    linkedHashMap.put(GameInfo.class, new GameInfoProvider(this, gameDetailInfo, this));
    linkedHashMap.put(GameDetailList.DisCountLimitTimeInfo.class,
        new DiscountProvider(this, gameDetailInfo));
    linkedHashMap.put(GameDetailList.CouponList.class,
        new CouponListProvider(this, gameDetailInfo, this));
    linkedHashMap.put(GameDescImageInfo.class,
        new DescImageProvider(this, gameDetailInfo));

    // Kept in a field because onDestroy removes its event source.
    gamePkgProvider = new GamePkgProvider(this, gameDetailInfo);
    linkedHashMap.put(GameDetailList.GamePkgList.class, gamePkgProvider);

    linkedHashMap.put(GameDetailList.GameTradeInfo.class,
        new TradeInfoProvider(this, gameDetailInfo));
    linkedHashMap.put(GameDetailList.GameServiceList.class,
        new ServiceListProvider(this, gameDetailInfo));
    linkedHashMap.put(GameDetailList.GameTopUpList.class,
        new TopUpProvider(this, gameDetailInfo, this));
    linkedHashMap.put(GameDetailList.GameStrategyList.class,
        new StrategyProvider(this, gameDetailInfo));

    return linkedHashMap;
  }

  private IGameEvent.IGameDownloadEvent downloadEventListener;

  /**
   * Each guide scrolls its section to just below the title bar, then runs a follow-up task 20 ms
   * later on the list view.
   */
  @Override public void onGuidePkg() {
    getDataListView().scrollToSection(guideClasses[0], titleBarHeight);
    getDataListView().postDelayed(new GuidePkgRunnable(this), 20);
  }

  @Override public void onGuideStrategy() {
    getDataListView().scrollToSection(guideClasses[1], titleBarHeight);
    getDataListView().postDelayed(new GuideStrategyRunnable(this), 20);
  }

  @Override public void onGuideOpenServer() {
    getDataListView().scrollToSection(guideClasses[2], titleBarHeight);
    getDataListView().postDelayed(new GuideOpenServerRunnable(this), 20);
  }

  @Override public void onGuideTrade() {
    getDataListView().scrollToSection(guideClasses[3], titleBarHeight);
    getDataListView().postDelayed(new GuideTradeRunnable(this), 20);
  }

  /**
   * Dismisses loading, copies info into the shared object and notifies the list. It stops there
   * when info or its basic info is null. Otherwise it re-checks H5, puts the size in the button
   * label, loads the icon and restores the download state using the loaded game's own id. An
   * installed bundle overrides that state with 4.
   */
  public final void updateData(GameDetailInfo info) {
    UiUtils.dismissLoadingDialog();

    cloneDetailInfo(info);
    onDataChanged();
    if(info == null || info.getGameBasicInfo() == null){
      return;
    }
    handleH5Game();
    downloadButton.setDownloadBtnStyle(1, getString(R.string.game_download_with_size, info.getGameBasicInfo().getGameSize()));
    ManagerRegistry.get(ImageLoader.class).loadGameIcon(this, info.getGameBasicInfo().getIconUrl(), gameIconView);
    GameDownloadInfo downInfo = ManagerRegistry.get(GameDataService.class)
                                              .getDownloadInfo(
                                                  info.getGameBasicInfo().getGameId());
    if (downInfo != null) {
      downloadButton.setState(downInfo.state);
      if (downInfo.state == 2) {
        downloadButton.setProgress((int) downInfo.progress);
      }
    }
    if(ManagerRegistry.get(GameDataService.class).isGameInstalled(info.getGameBasicInfo().getGameBundleId())){
      downloadButton.setState(4);
    }
  }

  private void cloneDetailInfo(GameDetailInfo info) {
    gameDetailInfo.clone(info);
  }

  /**
   * Returns 0 when there is no header. If the header is the first visible child, it returns how
   * far the header has scrolled: a top of -30 gives 30. Otherwise it returns Integer.MAX_VALUE,
   * meaning the header has scrolled out of view.
   */
  public final int getTopViewScrollDistance() {
    if(headerView != null ){
      View child = recyclerView.getChildAt(0);
      if(child == headerView){
        return Math.abs(headerView.getTop());
      }else{
        return Integer.MAX_VALUE;
      }
    }
    return 0;
  }

  /**
   * Alpha is top divided by scrollHeight. For example, top 38 over 76 gives 0.5, so the background
   * alpha is 127 and the icon is half opaque.
   */
  public final void titlebarAlphaChange(float top, float scrollHeight) {
    float alpha = (top) / scrollHeight;
    titleBar.getBackground().setAlpha((int) (alpha * 255));
    gameIconView.setAlpha(alpha);
  }

  private SimpleDraweeView gameIconView;

  /**
   * Shows the solid look: dark icons, divider visible, alpha 1.
   */
  public final void normalTitleBar() {
    backButton.setImageResource(R.drawable.game_detail_return);
    shareButton.setImageResource(R.drawable.game_detail_share);
    titleBarDivider.setVisibility(View.VISIBLE);
    titlebarAlphaChange(1, 1);
  }

  /**
   * Shows the overlay look: transparent-style icons, no divider, alpha 0.
   */
  public final void transparentTitleBar() {
    backButton.setImageResource(R.drawable.game_detail_return_transparent);
    shareButton.setImageResource(R.drawable.game_detail_share_transparent);
    titleBarDivider.setVisibility(View.GONE);
    titlebarAlphaChange(0, 1);
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void handleHighVerTitlebar() {
    // Tag -112 is set only by translucentStatus, on KitKat and up. In that case the bar grows by
    // the status bar height and the list container is padded by the same amount. For example, a 48
    // px bar plus a 24 px status bar gives a titleBarHeight of 72.
    if (getWindow().getDecorView().getTag() != null
        && (int) getWindow().getDecorView().getTag() == -112) {
      titleBar.getLayoutParams().height += StatusBarHelper.getStatusBarHeight(this);
      findViewById(R.id.recycler_container).setPadding(0, StatusBarHelper.getStatusBarHeight(this), 0, 0);
      titleBarHeight = getResources().getDimensionPixelOffset(R.dimen.title_bar_height)
          + StatusBarHelper.getStatusBarHeight(this);
      StatusBarHelper.setStatusBarTranslucent(this);
    } else {
      titleBarHeight = getResources().getDimensionPixelOffset(R.dimen.title_bar_height);
    }
  }

  @TargetApi(Build.VERSION_CODES.KITKAT) private void translucentStatus() {
    // On Lollipop and up, the layout extends under a transparent status bar; on KitKat the
    // translucent-status flag is used. Both branches tag the decor view with -112, which
    // handleHighVerTitlebar checks later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
      getWindow().getDecorView().setTag(-112);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      WindowManager.LayoutParams attr = getWindow().getAttributes();
      attr.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
      getWindow().getDecorView().setTag(-112);
    }
  }

  /**
   * Returns false, leaving the space under the status bar to the padding that
   * handleHighVerTitlebar adds.
   */
  @Override protected boolean getDefaultFitsSystemWindows() {
    return false;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.game_return:
        finish();
        break;
      case R.id.tvH5GamePlay:
        GameInfo info = gameDetailInfo.getGameBasicInfo();
        if(info != null) {
          // Opens the H5 game with the id from the intent and the bundle id from the loaded basic
          // info.
          ManagerRegistry.get(H5GameService.class).openGame(this, gameId, info.getGameBundleId());
        }
        break;
      case R.id.game_share:
        if (gameDetailInfo.getGameBasicInfo() != null) {
          share(gameDetailInfo);
        }
        break;
      case R.id.game_title_icon:
        // Tapping the title icon jumps to the first item, then runs a follow-up task 20 ms later.
        recyclerView.scrollToPosition(0);
        recyclerView.postDelayed(new ScrollToTopRunnable(this), 20);
        break;
    }
  }

  @Override public void onCouponDetachGain(CouponActInfo couponInfo, CouponItemView itemView) {
    // Acts only when the login check passes. The item view goes to the callback so that row can be
    // updated after the reply.
    if (checkIsLoginAndGo(this)) {
      UiUtils.showLoading(this);
      ManagerRegistry.get(CouponApi.class)
                    .getGameCouponDetach(couponInfo.getRuleId(),
                        new CouponDetachCallback(this, this, itemView));
    }
  }

  public void onCouponAllGain(List<CouponActInfo> couponInfo) {
  }

  @Override public void onCouponCompositeGain(CouponActInfo couponInfo, CouponItemView itemView) {
    if (checkIsLoginAndGo(this)) {
      UiUtils.showLoading(this);
      ManagerRegistry.get(CouponApi.class)
                    .getGameCouponComposite(couponInfo.getActId(),
                        new CouponCompositeCallback(this, this, itemView));
    }
  }

  public void onShowServerDetail(List<GameTopUpInfo> topUpInfo) {
    if(serverDetailFragment == null){
      // The fragment is built from the first list it receives; later calls reuse it unchanged.
      serverDetailFragment = VipDetailFragment.newInstance(topUpInfo);
    }
    // Putting the fragment on the back stack lets Back return to the list. commitAllowingStateLoss
    // lets the commit go through even after state has been saved.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.recycler_container, serverDetailFragment, serverDetailFragment.getClass().getSimpleName())
        .addToBackStack(null)
        .commitAllowingStateLoss();
  }
}
