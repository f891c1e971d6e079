/*
 * Shows the detail page for one game as a multi-type list. The game id comes from the Intent or
 * its Uri. initViews first shows any cached detail and coupons, then requestData sends three
 * network requests whose callbacks feed results back. applyGameDetail merges each result into the
 * single gameDetail object that every item binder received in createItemBinders, refreshes the
 * list, and updates the download button. Scroll listeners and tab callbacks move the list and
 * switch the toolbar between a transparent style and an opaque one.
 */
package com.fenrelor.syb.client.game.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.manager.event.IGameEvent$IGameDownloadEvent;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;
import com.fenrelor.syb.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CacheLoadException;
import unnamed.ListUtil;
import unnamed.CouponBean;
import unnamed.CouponData;
import unnamed.CouponInfo;
import unnamed.CouponItemBinder;
import unnamed.CouponListCallback;
import unnamed.CouponListTypeToken;
import unnamed.CouponApi;
import unnamed.CacheUtil;
import unnamed.DownloadEventHandler;
import unnamed.DownloadInfo;
import unnamed.GameCouponCompositeCallback;
import unnamed.GameCouponDetachCallback;
import unnamed.GameDescBinder;
import unnamed.GameDescInfo;
import unnamed.GameDetail;
import unnamed.GameDetailCallback;
import unnamed.GameGiftBinder;
import unnamed.GameGiftInfo;
import unnamed.GameInfo;
import unnamed.GameInfoBinder;
import unnamed.GameOtherInfoCallback;
import unnamed.GameRecommendBinder;
import unnamed.GameScrollListener;
import unnamed.GameDataService;
import unnamed.GameSummary;
import unnamed.GameSummaryBinder;
import unnamed.GameTagBinder;
import unnamed.GameTagInfo;
import unnamed.ImageLoader;
import unnamed.ItemBinder;
import unnamed.JsonParser;
import unnamed.LayoutListener;
import unnamed.UiUtils;
import unnamed.ProgressBtnClickListener;
import unnamed.RecommendInfo;
import unnamed.RecyclerStyler;
import unnamed.StatusBarHelper;
import unnamed.ScrollToTopRunnable;
import unnamed.ServerInfo;
import unnamed.ServerInfoBinder;
import unnamed.ManagerRegistry;
import unnamed.ShareDialog;
import unnamed.TabScrollCallback;
import unnamed.TabScrollListener;
import unnamed.TabScrollRunnable0;
import unnamed.TabScrollRunnable1;
import unnamed.TabScrollRunnable2;
import unnamed.TabScrollRunnable3;
import unnamed.UrlUtil;
import unnamed.VipCouponBinder;
import unnamed.VipInfo;
import unnamed.CouponActionListener;

/**
 * 游戏详情信息Activity
 */
public class GameDetailInfoActivity extends MultiTypeListActivity
    implements View.OnClickListener, TabScrollListener, CouponActionListener,TabScrollCallback {

  /**
   * Its text, state and progress are set both in initViews and again in applyGameDetail once a
   * summary arrives.
   */
  private DownloadProgressBtn downloadBtn; //下载按钮
  private RelativeLayout toolBar;          //标题
  private ImageView backButton;            //返回按钮
  private ImageView shareButton;           //分享按钮
  private SimpleDraweeView titleIcon;      //Toolbar出现后显示在中间处的图标（点击图标滚动头部）
  private View splitLineContainer;         //Toolbar底部的分割线
  private TTRecyclerView recyclerView;     //RecyclerView
  private View headerView;                 //列表Header
  private GameInfo gameInfo;               //游戏基本信息
  private CouponItemBinder couponAdapter;  //代金券Adapter

  //缓存标志
  private boolean hasCache;
  //游戏详情参数
  private int gameId = 0;
  /**
   * Created once and handed to the binders; applyGameDetail changes its fields in place and never
   * replaces the object.
   */
  private GameDetail gameDetail = new GameDetail();

  /**
   * Title bar height, plus the status bar height when the immersive layout is active; used as the
   * offset when scrolling to a section.
   */
  private int headerHeight;
  private IGameEvent$IGameDownloadEvent downloadEventHandler;

  //Tab对应的列表项类型（顺序）
  private Class[] fragmentClasses = new Class[] {
      CouponInfo.class, ServerInfo.class, GameGiftInfo.class, RecommendInfo.class
  };

  /**
   * The order of these placeholder items sets the order of the list sections; each item's class
   * picks its binder from createItemBinders.
   */
  public GameDetailInfoActivity() {
    List items = this.items;
    items.add(new GameInfo());
    items.add(new GameSummary());
    items.add(new GameTagInfo());
    items.add(new GameDescInfo());
    items.add(new CouponInfo());
    items.add(new GameGiftInfo());
    items.add(new VipInfo());
    items.add(new ServerInfo());
    items.add(new RecommendInfo());
    downloadEventHandler = new DownloadEventHandler(this);
  }

  //======================================================================
  // 生命周期管理
  //======================================================================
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
    // couponAdapter is assigned only in createItemBinders, so this cleanup expects that method to
    // have run.
    ManagerRegistry.get(GameDataService.class).deleteGameDetailInfo();
    //解除事件监听
    EventCenter.removeSource(couponAdapter.eventSource);
  }

  //======================================================================
  // UI和数据初始化
  //======================================================================
  @Override protected final void parseIntent(Intent intent) {
    super.parseIntent(intent);

    // An id of 0 counts as "not passed", so the Uri query parameter of the same name is tried
    // next.
    gameId = intent.getIntExtra("extra_game_id", 0);
    if (gameId == 0) {
      //没有传入游戏ID时从Uri参数中读取
      String queryParameter = intent.getData().getQueryParameter("extra_game_id");
      try {
        // If the parameter is missing or not a number, the parse fails and gameId stays 0.
        gameId = Integer.parseInt(queryParameter);
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
    gameInfo = (GameInfo) intent.getSerializableExtra("extra_game_info");
  }

  @Override protected final int getLayoutId() {
    return R.layout.activity_game_detail_info;
  }

  @Override protected final void setupStatusBar(Bundle savedInstanceState) {
    super.setupStatusBar(savedInstanceState);

    //沉浸式状态栏，并用Tag -112标记
    if (Build.VERSION.SDK_INT >= 21) {
      // On API 21 and above, content is laid out under a transparent status bar.
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      getWindow().setStatusBarColor(0);
      // The -112 tag marks the decor view so that initViews can tell the content was drawn under
      // the status bar.
      getWindow().getDecorView().setTag(Integer.valueOf(-112));
    } else if (Build.VERSION.SDK_INT >= 19) {
      WindowManager.LayoutParams attributes = getWindow().getAttributes();
      // The same tag is set on API 19 and 20, so initViews applies the same padding on those
      // versions.
      attributes.flags = 0x4000000 | attributes.flags;
      getWindow().getDecorView().setTag(Integer.valueOf(-112));
    }
  }

  @Override protected final void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);

    //禁用下拉刷新
    dataListView.setRefreshEnable(false);

    // The frozen layout is released only in applyGameDetail, after cached or network data has been
    // applied.
    recyclerView = dataListView.recyclerView;
    //冻结Layout，数据加载后再解除
    recyclerView.setLayoutFrozen(true);

    //监听RecyclerView的全局布局
    if (headerView == null) {
      // Registered only while headerView is still null.
      recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }
    //toolbar相关的View
    downloadBtn = (DownloadProgressBtn) findViewById(R.id.download_game);
    toolBar = (RelativeLayout) findViewById(R.id.tool_bar);
    backButton = (ImageView) findViewById(R.id.back);
    backButton.setOnClickListener(this);
    shareButton = (ImageView) findViewById(R.id.share);
    shareButton.setOnClickListener(this);
    titleIcon = (SimpleDraweeView) findViewById(R.id.title_bar_game_icon);
    titleIcon.setOnClickListener(this);
    splitLineContainer = findViewById(R.id.spite_line_container);
    // Offset 0 over range 1 makes the toolbar background and title icon fully transparent at
    // start.
    updateToolbarAlpha(0.0F, 1.0F);

    //适配沉浸式
    if (getWindow().getDecorView().getTag() != null
        && ((Integer) getWindow().getDecorView().getTag()).intValue() == -112) {
      // In the immersive layout the toolbar grows by the status bar height and the content is
      // padded down by the same amount; otherwise the toolbar would sit under the status bar.
      toolBar.getLayoutParams().height =
          toolBar.getLayoutParams().height + StatusBarHelper.getStatusBarHeight((Context) this);
      findViewById(R.id.server_detail_fragment)
          .setPadding(0, StatusBarHelper.getStatusBarHeight((Context) this), 0, 0);
      headerHeight = getResources().getDimensionPixelOffset(R.dimen.game_detail_title_view_height)
          + StatusBarHelper.getStatusBarHeight((Context) this);
      StatusBarHelper.adjustStatusBar(this);
    } else {
      headerHeight = getResources().getDimensionPixelOffset(R.dimen.game_detail_title_view_height);
    }

    //view:图片背景，业务：滑动页面图标第一个移动一半的距离。
    int targetTranslationY =
        getResources().getDimensionPixelOffset(R.dimen.game_detail_game_info_view_height)
            - getResources().getDimensionPixelOffset(R.dimen.game_detail_title_view_height);
    // Half the gap between the game info view and the title bar; for example, heights of 200 and
    // 48 pixels give (200 - 48) / 2 = 76.
    targetTranslationY = targetTranslationY / 2;
    //粗糙实现滚动监听，监听滚动移动图标
    recyclerView.addOnScrollListener(new GameScrollListener(this,targetTranslationY));


    //下载按钮初始化
    downloadBtn.setDownloadBtnStyle(1, getString(R.string.download));
    DownloadInfo downloadInfo = ManagerRegistry.get(GameDataService.class).getDownloadInfo(gameId);
    if (downloadInfo != null) {
      downloadBtn.setState(downloadInfo.state);
      // Progress is set only for state 2; other states get just the state.
      if (downloadInfo.state == 2) {
        downloadBtn.setProgress((int) downloadInfo.progress);
      }
    }
    downloadBtn.setOnProgressBtnClickListener(new ProgressBtnClickListener(this));

    //先显示缓存的数据，再请求网络更新
    try {
      // The cache is read before requestData so that hasCache is already set when requestData
      // decides whether to show the loading dialog.
      String content = CacheUtil.read(ManagerRegistry.get(GameDataService.class).getCacheFileName(
          "gDInfo", gameId), String.class);
      if (content != null) {
        GameDetail gameDetail = JsonParser.getInstance().fromJson(content, GameDetail.class);
        if (gameDetail != null) {
          List coupons = (List) CacheUtil.read(ManagerRegistry.get(CouponApi.class)
                  .getCacheFileName("gDCoup", gameId),
              new CouponListTypeToken(this).type);
          // Cached coupons are attached only when present and non-empty; otherwise the detail
          // keeps whatever coupon list it was parsed with.
          if (coupons != null && !ListUtil.isEmpty(coupons)) {
            gameDetail.coupons = coupons;
          }
          hasCache = true;
          // Showing cached data also unfreezes the list and dismisses any loading dialog, through
          // applyGameDetail.
          applyGameDetail(gameDetail);
        }
      }
    } catch (CacheLoadException e) {
      e.printStackTrace();
    }
    //请求网络进行游戏数据更新
    requestData();

    // Registers the download event handler built in the constructor, keyed by this activity.
    EventCenter.addHandlerWithSource(this, downloadEventHandler);
  }

  @NonNull @Override protected final TTDataListView createListView(View fragmentView) {
    TTDataListView listView = (TTDataListView) findViewById(R.id.list_view);
    RecyclerStyler.setupRecyclerView(listView.recyclerView, 0);
    return listView;
  }

  @Override protected final void onRefresh() {
    // Pull-to-refresh is disabled in initViews, but this still re-sends all three requests.
    requestData();
  }

  /**
   * 向服务器请求游戏数据，完成时回调到{@link GameDetailCallback} 和 {@link GameOtherInfoCallback}
   * 和 {@link CouponListCallback}
   */
  private void requestData() {
    //加载对话框
    if (!hasCache) UiUtils.showLoading(this);
    //请求游戏详情数据
    ManagerRegistry.get(GameDataService.class)
        .requestGameDetailInfo(gameId, new GameDetailCallback(this, this));
    //请求游戏游戏相关数据
    ManagerRegistry.get(GameDataService.class)
        .requestGameDetailOtherInfo(gameId, new GameOtherInfoCallback(this, this));
    //请求代金券列表数据
    ManagerRegistry.get(CouponApi.class)
        .requestGameCouponList(gameId, new CouponListCallback(this, this));
  }

  /**
   * The map key is the item class stored in items; every binder except the recommendation binder
   * shares the same gameDetail object.
   */
  @NonNull @Override protected final Map<Class, ItemBinder> createItemBinders() {
    Map<Class, ItemBinder> adapters = new HashMap<>();
    adapters.put(GameInfo.class, new GameInfoBinder(this, gameDetail, this));
    adapters.put(GameSummary.class, new GameSummaryBinder(this, gameDetail));
    adapters.put(GameTagInfo.class, new GameTagBinder(this, gameDetail, this));
    adapters.put(GameDescInfo.class, new GameDescBinder(this, gameDetail));
    // Kept in a field because onDestroy needs its eventSource to unregister events.
    couponAdapter = new CouponItemBinder(this, gameDetail);
    adapters.put(CouponInfo.class, couponAdapter);
    adapters.put(GameGiftInfo.class, new GameGiftBinder(this, gameDetail));
    adapters.put(VipInfo.class, new VipCouponBinder(this, gameDetail, this));
    adapters.put(ServerInfo.class, new ServerInfoBinder(this, gameDetail));
    adapters.put(RecommendInfo.class, new GameRecommendBinder( this));
    return adapters;
  }

  /**
   * 拼接新的相关游戏数据到旧数据
   *
   * @param newGameDetail 需要设置的游戏详情数据
   */
  private void applyGameDetail(GameDetail newGameDetail) {
    // Called for cached and network data alike, so any loading dialog shown by requestData or a
    // coupon click is closed here.
    UiUtils.dismissLoadingDialog();
    GameDetail currentGameDetail = gameDetail;
    //ID
    currentGameDetail.setGameId(newGameDetail.gameId);
    //汇总
    if (newGameDetail.summary != null) {
      currentGameDetail.summary = newGameDetail.summary;
    }

    //详细信息
    if (newGameDetail.otherInfo != null) {
      currentGameDetail.otherInfo = newGameDetail.otherInfo;
    }
    //标签
    if (!ListUtil.isEmpty(newGameDetail.tagList)) {
      currentGameDetail.tagList = newGameDetail.tagList;
    }
    //开服信息
    if (!ListUtil.isEmpty(newGameDetail.serverList)) {
      currentGameDetail.serverList = newGameDetail.serverList;
    }
    //游戏介绍
    if (!ListUtil.isEmpty(newGameDetail.descList)) {
      currentGameDetail.descList = newGameDetail.descList;
    }
    //游戏礼包
    if (!ListUtil.isEmpty(newGameDetail.giftList)) {
      currentGameDetail.giftList = newGameDetail.giftList;
    }
    //代金券
    if (!ListUtil.isEmpty(newGameDetail.coupons)) {
      currentGameDetail.coupons = newGameDetail.coupons;
    }
    //推荐
    if (newGameDetail.recommend != null) {
      currentGameDetail.recommend = newGameDetail.recommend;
    }

    //综合评分
    if (newGameDetail.score != 0) {
      currentGameDetail.score = newGameDetail.score;
    }
    //累计开玩人数
    if (newGameDetail.playCount != 0) {
      currentGameDetail.playCount = newGameDetail.playCount;
    }
    //累计浏览次数
    if (newGameDetail.viewCount != 0) {
      currentGameDetail.viewCount = newGameDetail.viewCount;
    }

    //刷新列表
    notifyDataChanged();

    // Scrolls to the top and only then unfreezes the layout set in initViews.
    recyclerView.scrollToPosition(0);
    recyclerView.setLayoutFrozen(false);

    //更新汇总数据
    if (newGameDetail != null && newGameDetail.summary != null) {
      //更新文件大小
      downloadBtn.setDownloadBtnStyle(1,
          getString(R.string.download_with_size_hint, newGameDetail.summary.size));
      //更新游戏图标
      ManagerRegistry.get(ImageLoader.class)
          .loadGameIcon(this, UrlUtil.resolve(newGameDetail.summary.iconUrl), titleIcon);
      //更新按钮状态
      DownloadInfo downloadInfo =
          ManagerRegistry.get(GameDataService.class).getDownloadInfo(newGameDetail.summary.gameId);
      // Done again here because the summary can carry a game id for which the download manager has
      // its own state.
      if (downloadInfo != null) {
        downloadBtn.setState(downloadInfo.state);
        if (downloadInfo.state == 2) {
          downloadBtn.setProgress((int) downloadInfo.progress);
        }
      }
      //检查是否已经安装了
      if (ManagerRegistry.get(GameDataService.class)
          .isGameInstalled(newGameDetail.summary.packageName)) {
        downloadBtn.setState(4);
      }
    }
  }

  //======================================================================
  // UI控制
  //======================================================================

  private void updateToolbarAlpha(float offset, float range) {
    // Alpha is offset divided by range; for example, offset 0.5 over range 1 gives 0.5, and a
    // background alpha of (int) 127.5 = 127.
    float alpha = offset / range;
    toolBar.getBackground().setAlpha((int) (255.0F * alpha));
    titleIcon.setAlpha(alpha);
  }

  //Header在顶部时返回其滚出的距离，已滚出屏幕时返回Integer.MAX_VALUE
  public static int getHeaderScrollY(GameDetailInfoActivity activity) {
    // Returns 0 while the header is still unknown. Once it is known, it returns how far the header
    // has scrolled up while it is the first child, e.g. a top of -30 gives 30. It returns
    // Integer.MAX_VALUE once another view is first.
    return activity.headerView != null
        ? activity.recyclerView.getChildAt(0) == activity.headerView
            ? Math.abs(activity.headerView.getTop()) : Integer.MAX_VALUE
        : 0;
  }

  //透明Toolbar，白色图标，隐藏分割线
  public static void applyLightToolbar(GameDetailInfoActivity activity) {
    // Static helpers that take the activity as a parameter, so other types can change its private
    // views.
    activity.backButton.setImageResource(R.drawable.ic_return_white);
    activity.shareButton.setImageResource(R.drawable.ic_share_white);
    activity.splitLineContainer.setVisibility(View.GONE);
    activity.updateToolbarAlpha(0.0F, 1.0F);
  }

  //不透明Toolbar，深色图标，显示分割线
  public static void applyDarkToolbar(GameDetailInfoActivity activity) {
    activity.backButton.setImageResource(R.drawable.nav_icon_back);
    activity.shareButton.setImageResource(R.drawable.icon_share);
    activity.splitLineContainer.setVisibility(View.VISIBLE);
    activity.updateToolbarAlpha(1.0F, 1.0F);
  }

  @Override protected final boolean isToolbarEnabled() {
    // The layout's own tool_bar view is used in place of the base class toolbar.
    return false;
  }

  //======================================================================
  // 事件处理
  //======================================================================

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.title_bar_game_icon:
        //点击标题栏图标回到顶部
        recyclerView.scrollToPosition(0);
        // The delayed runnable runs after the jump to position 0 has been laid out.
        recyclerView.postDelayed(new ScrollToTopRunnable(this), 20);
        break;
      case R.id.share:
        if (gameDetail != null && gameDetail.summary != null) {
          // Shares only once a summary has been loaded, from cache or network.
          ShareDialog.newInstance(gameDetail.summary.name, gameDetail.summary.description,
              gameDetail.summary.shareText, UrlUtil.resolve(gameDetail.summary.iconUrl))
              .show(this);
        }
      // The share case has no break and falls through to this default, which does nothing.
      default:
        break;
    }
  }

  /**
   * Nothing happens, and no loading dialog appears, when there is no network. The parent coupon
   * data goes to the callback with the result.
   */
  @Override public final void onDetachCouponClick(CouponBean couponBean,
      CouponData parentCouponData) {
    //领取
    if (isNetworkAvailable(this)) {
      UiUtils.showLoading(this);
      ManagerRegistry.get(CouponApi.class).getGameCouponDetach(couponBean.detachId,
          new GameCouponDetachCallback(this, this, parentCouponData));
    }
  }

  @Override public final void onCompositeCouponClick(CouponBean couponBean,
      CouponData parentCouponData) {
    //压券
    if (isNetworkAvailable(this)) {
      UiUtils.showLoading(this);
      ManagerRegistry.get(CouponApi.class).getGameCouponComposite(couponBean.id,
          new GameCouponCompositeCallback(this, this, parentCouponData));
    }
  }

  //=======================================================
  // TabScrollListener
  //=======================================================
  @Override public final void scrollToTab0() {
    //点击代金券的超过按钮
    dataListView.scrollToSection(fragmentClasses[0], headerHeight);
    // The same 20 ms post-scroll runnable pattern is used by all four tab methods, each with its
    // own runnable.
    dataListView.postDelayed(new TabScrollRunnable0(this), 20);
  }

  @Override public final void scrollToTab1() {
    //点击差不多开服的超过按钮
    dataListView.scrollToSection(fragmentClasses[1], headerHeight);
    dataListView.postDelayed(new TabScrollRunnable1(this), 20);
  }

  @Override public final void scrollToTab2() {
    //点击游戏礼包的超过按钮
    dataListView.scrollToSection(fragmentClasses[2], headerHeight);
    dataListView.postDelayed(new TabScrollRunnable2(this), 20);
  }

  @Override public final void scrollToTab3() {
    //点击相关游戏的推荐按钮
    dataListView.scrollToSection(fragmentClasses[3], headerHeight);
    dataListView.postDelayed(new TabScrollRunnable3(this), 20);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }



}
