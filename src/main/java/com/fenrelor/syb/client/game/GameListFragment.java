package com.fenrelor.syb.client.game;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

import cn.jzvd.JZVideoPlayerManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.manager.event.ISearchKeyEvent;
import com.fenrelor.syb.model.BannerCardInfo;
import com.fenrelor.syb.model.BannerInfoList;
import com.fenrelor.syb.model.BarInfo;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.HomeActBarInfo;
import com.fenrelor.syb.model.HomeGameVideoInfo;
import com.fenrelor.syb.model.HomeImageInfo;
import com.fenrelor.syb.model.HomeRoleTradeInfo;
import com.fenrelor.syb.model.HomeThemeInfo;
import com.fenrelor.syb.model.NewGameAttentionInfo;
import com.fenrelor.syb.model.RankGameInfo;
import com.fenrelor.syb.model.RecommendGameInfoList;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.ClearableEditText;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.EventBus;
import unnamed.MessageCallback;
import unnamed.PageStatTracker;
import unnamed.BookedGameAdapter;
import unnamed.GameListCheckTask;
import unnamed.BarClickListener;
import unnamed.GameListLayoutListener;
import unnamed.GiftFloatClickListener;
import unnamed.GameListFloatCloseListener;
import unnamed.UnreadMsgCallback;
import unnamed.FirstPageRequestCallback;
import unnamed.FirstRunGuideTask;
import unnamed.ChargeResultListener;
import unnamed.LoadMoreGameCallback;
import unnamed.GameDownloadListener;
import unnamed.UserAuthListener;
import unnamed.UnreadMsgListener;
import unnamed.SearchClickListener;
import unnamed.SearchButtonListener;
import unnamed.RefreshListener;
import unnamed.GameVideoViewTypeResolver;
import unnamed.GameViewTypeResolver2;
import unnamed.GameListScrollListener;
import unnamed.BannerAdapter;
import unnamed.BannerAdapter2;
import unnamed.RecommendGameDelegate;
import unnamed.HomeBannerAdapter;
import unnamed.ScoreTaskListAdapter;
import unnamed.GameRankListAdapter;
import unnamed.HomeVideoAdapter;
import unnamed.HomeFishingVideoAdapter;
import unnamed.HomeImageProvider;
import unnamed.RoleTradeProvider;
import unnamed.ThemeProvider;
import unnamed.BookingGameAdapter2;
import unnamed.H5GameHolder;
import unnamed.TopScrollable;
import unnamed.ImageLoader;
import unnamed.ManagerRegistry;
import unnamed.CouponApi;
import unnamed.GameDataService;
import unnamed.UserService;
import unnamed.GsonFactory;
import unnamed.ListUtil;
import unnamed.ResourceUtil;
import unnamed.DensityUtil;
import unnamed.CacheUtil;
import unnamed.StatisticsUtil;
import unnamed.StatusBarHelper;
import unnamed.StringUtil;
import unnamed.UiUtils;
import unnamed.TipPopupWindow;
import unnamed.RecyclerBuilder;
import unnamed.RecyclerView2;
import unnamed.RecyclerBuilderImpl;
import unnamed.LoadMoreListener;

public class GameListFragment extends BaseFragment implements View.OnClickListener, MessageCallback, TopScrollable, LoadMoreListener {
    public RecyclerBuilder adapter;
    public int pageOffset = 0;
    public int pageIndex;
    public int pageSize;
    public int totalCount;
    public int loadedCount;
    public List<Object> dataList = new ArrayList();
    public RecyclerView2 dataListView;
    public SimpleDraweeView giftPkgIcon;
    public SimpleDraweeView csdButton;
    public String searchKeyWord;
    public LinearLayout actBarLayout;
    public RelativeLayout actBarContainer;
    HomeActBarInfo actBarInfo = new HomeActBarInfo();
    private boolean wasVideoPlaying = false;
    public boolean guideShown = false;
    /**
     * Guard shared by firstRequestGameList and requestGameList, so only one list request runs at a
     * time. Nothing in this class clears it, so whatever ends a request must reset it to false or
     * no later request will start.
     */
    public boolean requestingGameList = false;
    private RelativeLayout historyLayout;
    private ClearableEditText searchEditText;
    private LinearLayout searchLayout;
    private View msgIcon;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    private LinearLayout titleBar;
    private PageStatTracker exposureTracker;
    private boolean hasCache;

    private IGameEvent.IGameDownloadEvent downloadEvent = new GameDownloadListener(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msg_layout:
                NavigationUtil.getInstance().toFocusMsgList(this.getActivity());
                return;
            case R.id.history_layout:
                NavigationUtil.getInstance().toGameHistory(this.getActivity());
                return;
            default:
                return;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        requestGameList();
    }

    @Override
    public void scrollToTop() {
        // Stopping the scroll first keeps an ongoing fling from carrying the list away after the
        // jump.
        if (dataListView != null) {
            dataListView.getRecyclerView().stopScroll();
            dataListView.getRecyclerView().scrollToPosition(0);
        }
    }

    public static GameListFragment newInstance() {
        GameListFragment fragment = new GameListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_layout, container, false);
        initView(view);
        initEvent();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        exposureTracker = new PageStatTracker(this, myTag);
        initCacheData();
        // Cached data is already on screen when a cache exists, so the full loading view is shown
        // only on a cold start.
        if (!hasCache) {
            adapter.showLoading();
        }
        firstRequestGameList(true);
        adapter.getAdapter().setLoadMoreListener(this);
        // Runs GameListCheckTask on the main thread one second after the activity is created.
        new Handler(Looper.getMainLooper()).postDelayed(
                new GameListCheckTask(this), 1000);
        // Subscribes to message 6, which call() turns into a silent first-page reload. It is
        // paired with unregister in onDestroy.
        EventBus.getInstance().register(6, (MessageCallback) this);
    }

    private void initCacheData() {
        String filePath = ManagerRegistry.get(GameDataService.class).getCacheFileName(
                "firstHPage", 0);
        String json = CacheUtil.load(filePath, String.class);
        // hasCache becomes true only when the cached JSON parses to a non-null result.
        if (json != null) {
            FirstReqGameList result = GsonFactory.getGson().fromJson(json, FirstReqGameList.class);
            if (result != null) {
                hasCache = true;
                updateData(result, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        exposureTracker.startPageIfVisible();
        // 恢复离开页面时暂停的视频播放
        if (JZVideoPlayerManager.getCurrentJzvd() != null && wasVideoPlaying && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            wasVideoPlaying = false;
            JZVideoPlayer.goOnPlayOnResume();
        }
        requestUnReadMsg();
        EventCenter.addHandlerWithSource(this.getActivity(), downloadEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        exposureTracker.endPageIfVisible();
        // 离开页面时暂停正在播放的视频
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZMediaManager.isPlaying()) {
            wasVideoPlaying = true;
            JZVideoPlayer.goOnPlayOnPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        exposureTracker.trackPageIfResumed(!hidden);
    }

    private void initEvent() {
        EventCenter.addHandlerWithSource(this, new UserAuthListener(this));
        EventCenter.addHandlerWithSource(this, new UnreadMsgListener(this));
    }

    public void updateGiftPacksFloatingWindow(boolean showIcon) {
        // Does nothing before setupGiftPkgFloatingWindow has bound the icon.
        if (null != giftPkgIcon) {
            CouponActInfo lastCouponActInfo = ManagerRegistry.get(CouponApi.class).getLastCouponActInfo();
            // 礼包图标存在的情况
            if (null != lastCouponActInfo && !StringUtil.isEmpty(lastCouponActInfo.getThumbnailsUrl())) {
                ImageLoader loader = ManagerRegistry.get(ImageLoader.class);
                loader.loadIconWithoutPlaceHolder(this.getActivity(), lastCouponActInfo.getThumbnailsUrl(), giftPkgIcon);
            } else {
                // 礼包url为空时候,显示默认图标
                giftPkgIcon.setImageResource(R.drawable.gift_pkg);
            }
            // The image is updated even when showIcon is false, so it is ready when the icon is
            // next shown.
            giftPkgIcon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        }
    }


    private void initView(View view) {
        actBarLayout = (LinearLayout) view.findViewById(R.id.act_bar_layout);
        actBarLayout.setBackgroundColor(ResourceUtil.getColor(R.color.transparent));
        titleBar = (LinearLayout) view.findViewById(R.id.title_bar);
        // The top padding equals the status bar height, so the title content sits below the status
        // bar.
        titleBar.setPadding(DensityUtil.dp2px(getActivity(), 16), StatusBarHelper.getStatusBarHeight((Context) getActivity()), 0, 0);
        titleBar.setBackgroundResource(R.drawable.faxian_top_bg);
        actBarContainer = (RelativeLayout) view.findViewById(R.id.act_bar_container);
        searchLayout = (LinearLayout) view.findViewById(R.id.search_layout);
        searchEditText = (ClearableEditText) view.findViewById(R.id.et_search_word);
        dataListView = (TTDataListView) view.findViewById(R.id.data_list_view);
        dataListView.setListPadding(0, 0, 0, UiUtils.dpToPx(getActivity(), 10));
        adapter = new RecyclerBuilderImpl(dataListView);
        msgIcon = view.findViewById(R.id.red_msg_icon);
        loadingImage = (ImageView) view.findViewById(R.id.download_loading);
        loadingAnimation = (AnimationDrawable) this.getResources().getDrawable(R.drawable.gif_download_loading);
        loadingImage.setBackgroundDrawable(loadingAnimation);
        historyLayout = (RelativeLayout) view.findViewById(R.id.history_layout);
        historyLayout.setOnClickListener(this);
        view.findViewById(R.id.msg_layout).setOnClickListener(this);
        searchLayout.setOnClickListener(new SearchClickListener(this));
        searchEditText.setOnClickListener(new SearchButtonListener(this));

        adapter.setData(dataList)
                .setRefreshListener(new RefreshListener(this))
                .bindItemType(BannerCardInfo.class, new BannerAdapter(getActivity()))
                .bindItemType(BannerInfoList.class, new BannerAdapter2(getActivity()))
                .bindItemType(RecommendGameInfoList.class, new RecommendGameDelegate(getActivity(), "首页小编推荐"))
                .bindItemType(HomeActBarInfo.class, new HomeBannerAdapter(getActivity()))
                .bindItemType(HomeRoleTradeInfo.class, new RoleTradeProvider(getActivity()))
                .bindItemType(NewGameAttentionInfo.class, new BookingGameAdapter2(getActivity()))
                .bindItemType(HomeThemeInfo.class, new ThemeProvider(getActivity()))
                .bindItemType(RankGameInfo.class, new GameRankListAdapter(getActivity()))
                .bindItemType(HomeImageInfo.class, new HomeImageProvider(getActivity()))
        ;
        // A single data class maps to several item views, and the linker picks the view for each
        // item.
        adapter.getAdapter().register(HomeGameVideoInfo.class).to(new HomeVideoAdapter(getActivity()), new HomeFishingVideoAdapter(getActivity())).withLinker(new GameVideoViewTypeResolver(this));
        adapter.getAdapter().register(GameInfo.class)
                .to(new ScoreTaskListAdapter(getActivity(), "首页游戏列表"), new H5GameHolder(getActivity(), "首页游戏列表"), new BookedGameAdapter(getActivity(), "首页游戏列表"))
                .withLinker(new GameViewTypeResolver2(this));

        setupGiftPkgFloatingWindow(view);
        handleGradientSearchLayout();
    }

    /**
     * 检测当前是否有下载任务,显示下载任务数目
     */
    public final void checkDownLoadTask() {
        Map<Integer, GameDownloadInfo> downloadTask = ManagerRegistry.get(GameDataService.class)
                .getDownloadInfoMap();
        int downLoadNum = 0;
        if (null != downloadTask && !downloadTask.isEmpty()) {
            for (GameDownloadInfo value : downloadTask.values()) {
                // Only entries with state 2 are counted. checkGameDownLoadFinish looks at state 0
                // instead.
                if (null != value && value.state == 2) {
                    downLoadNum++;
                }
            }
        }
        // This may run from the task posted one second after creation, when the fragment may have
        // no activity any more.
        if (downLoadNum > 0 && null != this.getActivity()) {
            TipPopupWindow tipPopupWindow = new TipPopupWindow(this.getActivity());
            String fotmatStr = ResourceUtil.getString(R.string.your_have_mat_download_task, downLoadNum);
            tipPopupWindow.textView.setText(fotmatStr);
            tipPopupWindow.getContentView().measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
            int measuredWidth = tipPopupWindow.getContentView().getMeasuredWidth();
            // Shifts the popup left so its right edge lines up with the right edge of
            // historyLayout. A 300px popup over a 100px layout gives an offset of -200.
            int xOff = -measuredWidth + historyLayout.getMeasuredWidth();
            tipPopupWindow.offsetX = xOff;
            // The popup is not shown while the activity is finishing. Any exception from showing
            // it is swallowed so the tip never crashes the page.
            if (!getActivity().isFinishing()) {
                try {
                    tipPopupWindow.show(historyLayout, UiUtils.px2dp(getContext(), measuredWidth - UiUtils.dpToPx(getContext(), 30)));
                } catch (Exception e) {
                    // 忽略弹窗显示异常
                }
            }
        }
    }

    public TTRecyclerView getRecycleView() {
        return dataListView.getRecyclerView();
    }

    private void handleGradientSearchLayout() {
        int CRITERIAL_DEFAULT = this.getResources().getDimensionPixelOffset(R.dimen.title_area_height);
        int CRITERIAL_EXPAND = this.getResources().getDimensionPixelOffset(R.dimen.title_area_height_expand);

        // 添加RecyclerView滑动监听器
        dataListView.getRecyclerView().addOnScrollListener(new GameListScrollListener(this, CRITERIAL_EXPAND, CRITERIAL_DEFAULT));
    }

    /**
     * 更新动态图标
     */
    public final void updateActFloatBar() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout. The early return also
        // keeps the division below from running with a size of zero.
        if (actBarInfo == null || ListUtil.isEmpty(actBarInfo.getHomeBarInfoList())) {
            // 无数据时隐藏actBarLayout
            actBarLayout.setVisibility(View.INVISIBLE);
            actBarContainer.setVisibility(View.INVISIBLE);
            return;
        }
        // Views are rebuilt from scratch so repeated calls do not stack duplicate bar items.
        actBarLayout.removeAllViews();
        WindowManager wm = this.getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        for (int i = 0; i < actBarInfo.getHomeBarInfoList().size(); i++) {
            BarInfo barInfo = actBarInfo.getHomeBarInfoList().get(i);
            if (barInfo == null) {
                continue;
            }
            // Slot width splits the padded inner width evenly across all entries, null ones
            // included, so a skipped entry leaves an empty slot. For example, width 400 with
            // padding 20 and 20 over 4 entries gives 90px each. This relies on actBarLayout
            // already being measured, because before that the result is zero or less.
            int itemWidth = (actBarLayout.getMeasuredWidth()
                    - actBarLayout.getPaddingLeft() - actBarLayout.getPaddingRight()) / actBarInfo.getHomeBarInfoList().size();

            RelativeLayout item = new RelativeLayout(getContext());
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            itemParams.gravity = Gravity.CENTER_VERTICAL;
            item.setLayoutParams(itemParams);

            TextView textView = new TextView(getContext());
            textView.setTextColor(this.getActivity().getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setLayoutParams(textParams);

            textView.setText(barInfo.getName());
            item.addView(textView);
            item.measure(0, 0);
            actBarLayout.addView(item);
            actBarLayout.getBackground().setAlpha(255);
            // i is the index in the full list, skipped nulls included, and it matches the 0–4
            // positions reported by addHomeBarStat.
            item.setOnClickListener(new BarClickListener(this, i, barInfo));
        }
        if (actBarLayout.getVisibility() == View.INVISIBLE) {
            actBarLayout.setVisibility(View.VISIBLE);
            actBarContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void addHomeBarStat(int position, String value) {
        // Only the first five positions have events. Clicks at any other position are not
        // reported.
        switch (position) {
            case 0:
                StatisticsUtil.onEvent("event_home_bar_first_click", value);
                break;
            case 1:
                StatisticsUtil.onEvent("event_home_bar_second_click", value);
                break;
            case 2:
                StatisticsUtil.onEvent("event_home_bar_third_click", value);
                break;
            case 3:
                StatisticsUtil.onEvent("event_home_bar_four_click", value);
                break;
            case 4:
                StatisticsUtil.onEvent("event_home_bar_five_click", value);
                break;
        }
    }


    private void setupGiftPkgFloatingWindow(View v) {
        giftPkgIcon = (SimpleDraweeView) v.findViewById(R.id.pkg_icon);
        csdButton = (SimpleDraweeView) v.findViewById(R.id.csd_button);
        giftPkgIcon.addOnLayoutChangeListener(new GameListLayoutListener(this));
        initCsdButton();
        giftPkgIcon.setOnClickListener(new GiftFloatClickListener(this));
    }

    private void initCsdButton() {
        csdButton.setImageResource(R.drawable.banner_close_1);
        UserService userService = ManagerRegistry.get(UserService.class);
        // The close button is shown only to guests.
        if (userService.isGuest()) {
            csdButton.setVisibility(View.VISIBLE);
        } else {
            csdButton.setVisibility(View.GONE);
        }
        csdButton.setOnClickListener(new GameListFloatCloseListener(this));
    }

    public final void requestUnReadMsg() {
        UserService userService = ManagerRegistry.get(UserService.class);
        // Guests never request an unread count, and their message dot is hidden instead.
        if (!userService.isGuest()) {
            GameDataService gameService = ManagerRegistry.get(GameDataService.class);
            gameService.requestUnReadMsgCount(99, new UnreadMsgCallback(this, this));
        } else {
            updateMsgIcon(false);
        }
    }

    public final void updateMsgIcon(boolean isShow) {
        if (isShow) {
            msgIcon.setVisibility(View.VISIBLE);
        } else {
            msgIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void call(Message msg) {
        // Only message 6 is handled, and every other message is ignored.
        switch (msg.what) {
            case 6:
                onInstalled();
                break;
        }
    }

    private void onInstalled() {
        firstRequestGameList(false);
    }

    /**
     * 首页游戏列表请求
     *
     * @param showLoadingView 显示页面loading界面
     */
    public final void firstRequestGameList(boolean showLoadingView) {
        // This is a no-op while any list request is in flight, so an install message that arrives
        // during a load does not trigger a second first-page request.
        if (!requestingGameList) {
            requestingGameList = true;
            GameDataService dataService = ManagerRegistry.get(GameDataService.class);
            dataService.requestFirstGameList(
                    new FirstPageRequestCallback(this, getActivity(), showLoadingView));
            this.requestUnReadMsg();
        }
    }


    /**
     * Ends the pull-to-refresh state before pushing the rebuilt dataList to the adapter.
     */
    public final void handleAfterCharge() {
        adapter.finishRefresh();
        adapter.addData(dataList);
        checkGuide();
    }

    public final void checkGuide() {
        // The guide task is posted on every call until guideShown turns true, which this class
        // never sets itself.
        if (!guideShown) {
            UiUtils.runOnMainThread(new FirstRunGuideTask(this));
        }
    }


    /**
     * 更新首页列表数据
     *
     * @param data      -请求数据
     * @param isReQuest -是否是请求数据
     */
    public final void updateData(FirstReqGameList data, boolean isReQuest) {
        if (!StringUtil.isEmpty(data.getAppSearchKeyWord())) {
            this.searchKeyWord = data.getAppSearchKeyWord();
            StringBuilder sb = new StringBuilder();
            String hintText = sb.append("大家都在搜").append("“").append(searchKeyWord).append("”").toString();
            searchEditText.setHint(hintText);
            EventCenter.notifyClients(ISearchKeyEvent.class, "onSearchKeyChange",
                    searchKeyWord);
            CacheUtil.save("search_key_word", searchKeyWord);
        }
        // calcHomeData fills dataList and actBarInfo from the response. The listener is told
        // whether this came from a request.
        ManagerRegistry.get(GameDataService.class).calcHomeData(dataList,
                adapter, actBarInfo, data, new ChargeResultListener(this, this, isReQuest));
    }


    public void startAnimation() {
        // Does not restart an animation that is already running.
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingAnimation.start();
        }
    }

    public void stopAnimation() {
        loadingAnimation.stop();
        loadingImage.setVisibility(View.INVISIBLE);
    }

    /**
     * 游戏列表请求
     */
    public final void requestGameList() {
        if (!requestingGameList) {
            requestingGameList = true;
            GameDataService dataService = ManagerRegistry.get(GameDataService.class);
            // The request uses the current pageOffset. Moving the offset forward is left to the
            // callback.
            dataService.requestGameList(pageOffset, new LoadMoreGameCallback(this, getActivity()));
        }
    }

    public final void checkGameDownLoadFinish() {
        Map<Integer, GameDownloadInfo> downloadTask = ManagerRegistry.get(GameDataService.class)
                .getDownloadInfoMap();
        boolean hasDownLoadTask = false;
        if (null != downloadTask && !downloadTask.isEmpty()) {
            for (GameDownloadInfo value : downloadTask.values()) {
                if (null != value && value.state == 0) {
                    hasDownLoadTask = true;
                    break;
                }
            }
        }

        // The loading animation stops once no entry is in state 0.
        if (!hasDownLoadTask) {
            stopAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister((MessageCallback) this);
    }
}
