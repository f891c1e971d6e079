/*
 * Shows the detail page of one bookable game: a header with icon, blurred backdrop, name and
 * labels, a four-tab pager, a coupon bar and a bottom booking button. onCreate posts a delayed
 * cache loader and starts the network request. Cached data and network data both go through
 * updateData, which fills the header, the booking state and the pager in that order. The fields
 * gameDetailInfo, followed and the like count stored in likeCountText's tag are shared with the
 * booking and coupon callbacks. A response with tag 306 carries the coupon text and expands or
 * collapses the coupon bar.
 */
package com.fenrelor.syb.client.game;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.GameSlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.CoordinatorToolbarActivity;
import com.fenrelor.syb.client.game.detail.BGRecommendFragment;
import com.fenrelor.syb.client.game.detail.GDetailFragmentV2;
import com.fenrelor.syb.client.game.detail.GInformationFragment;
import com.fenrelor.syb.client.game.detail.GWelfareFragment;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.PagerInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.Arrays;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.BlurBuilder;
import unnamed.BookingCallback;
import unnamed.BookingClickListener;
import unnamed.CacheUtil;
import unnamed.CenteredImageSpan;
import unnamed.CollapseAnimation;
import unnamed.ConfirmDialogFactory;
import unnamed.CouponApi;
import unnamed.DateUtil;
import unnamed.DetailCacheLoader;
import unnamed.ExpandAnimation;
import unnamed.GameDataService;
import unnamed.GameDetailCallback;
import unnamed.GamePagerAdapter;
import unnamed.GsonFactory;
import unnamed.ImageLoader;
import unnamed.ListUtil;
import unnamed.ManagerRegistry;
import unnamed.ResponseEnvelope;
import unnamed.ResourceUtil;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.UiUtils;

/**
 * The header views are bound in initAppBar and the booking button in initBottomView, and
 * updateData and onRequestSuccessOnUI write to them, so both init methods must run before any data
 * arrives.
 */
public class NewGameDetailActivity extends CoordinatorToolbarActivity implements View.OnClickListener {

    /**
     * The coupon bar is animated open or shut in onRequestSuccessOnUI, while couponEntry and
     * couponPlaceholder are only shown or hidden.
     */
    private View couponBar;//优惠券栏背景
    private View couponPlaceholder;
    private View couponEntry;//优惠券入口
    private TextView couponText;

    private Toolbar toolbar;
    private TextView titleText;

    private TextView categoryText;
    private TextView introText;
    private TextView gameNameText;

    private SimpleDraweeView gameIconView;
    private ViewPager viewPager;
    private GameSlidingTabLayout tabLayout;
    public TextView bookingButton;
    private ImageView blurBackground;
    private TextView likeCountText;
    private TextView infoCountText;

    /**
     * Kept from the last loaded GameInfo so the coupon-list click can pass the game name along.
     */
    private String gameName;

    private String fromPage;

    /**
     * Read from the intent, with 0 if the extra is missing; it keys the cache file, the detail
     * request, the coupon request and the pager arguments.
     */
    public int gameId;
    /**
     * When true and the server reports no booking, dealBookingData sends a booking request for the
     * user. The intent can only set it to true, and plusConcern reads it as the new booking state.
     */
    public boolean followed;

    @Override protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (intent.hasExtra("extra_game_id")) {
            gameId = intent.getIntExtra("extra_game_id", 0);
        }
        // A false or missing extra leaves followed at whatever it already holds.
        if (intent.hasExtra("extra_set_follow_game")) {
            if (intent.getBooleanExtra("extra_set_follow_game", false)) {
                followed = true;
            }
        }
        if (intent.hasExtra("extra_from_page_game")) {
            fromPage = intent.getStringExtra("extra_from_page_game");
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);

        viewPager = (ViewPager) findViewById(R.id.vp_game_detail_pager);

        // Posted with a 20 ms delay, so the network request below starts before this runnable
        // runs.
        contentView.postDelayed(new DetailCacheLoader(this), 20);

        requestData();

    }

    public boolean loaded = false;

    /**
     * Reads the cached JSON for this gameId and replays it through updateData with fromCache true.
     * A missing file or a parse that yields null leaves the page untouched.
     */
    public final void initCacheData() {
        String fileName = ManagerRegistry.get(
                GameDataService.class).getCacheFileName("gDInfo", gameId
        );
        String cacheStr = CacheUtil.read(fileName, String.class);
        // Both null checks are needed: the file may not exist, and Gson returns null for empty
        // JSON.
        if (cacheStr != null) {
            GameDetailInfo tmpDetailInfo = GsonFactory.getGson().fromJson(cacheStr, GameDetailInfo.class);
            if (tmpDetailInfo != null) {
                gameDetailInfo = tmpDetailInfo;
                updateData(tmpDetailInfo, true);
            }
        }
    }

    /**
     * The callback gets this activity twice, as context and as the one that receives the result.
     */
    public final void requestData() {
        GameDataService r = ManagerRegistry.get(GameDataService.class);

        r.requestGameDetailInfo(gameId, fromPage, new GameDetailCallback(this, this));
    }

    /**
     * Starts the coupon request for this game. Its result reaches onRequestSuccessOnUI with tag
     * 306.
     */
    public final void requestDataQuan() {
        ManagerRegistry.get(CouponApi.class).requestBGameCouponListDesc(gameId);
    }

    /**
     * Only tag 306 is handled here. Its data is the coupon text as a String, and an empty value
     * means there is no coupon.
     */
    @Override public void onRequestSuccessOnUI(ResponseEnvelope info, int tag) {
        super.onRequestSuccessOnUI(info, tag);

        switch (tag) {
            case 306:
                String quanli = (String) info.data;
                // The bar animates only when the coupon state changes: it expands when the old
                // text was empty and the new one is not, and it collapses in the opposite case.
                // When both are empty or both are set, only the text and visibility are updated.
                if (StringUtil.isEmpty(couponText.getText().toString()) && !StringUtil.isEmpty(quanli)) {
                    View view = couponBar;
                    // Target height is 32 dp in pixels. For example, at density 2 that is 64 px.
                    int mHeight = UiUtils.dpToPx(this, 32f);
                    int realHeight = view.getHeight();
                    // A bar that has not been laid out yet reports height 0, so it is measured
                    // with no limits to get the height the animation starts from.
                    if (realHeight == 0) {
                        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        realHeight = view.getMeasuredHeight();
                    }
                    view.setVisibility(View.VISIBLE);
                    Animation mAnimation =
                            new ExpandAnimation(view, realHeight, mHeight);
                    // Dividing by density turns the pixel height back into about 32 dp, so the
                    // duration is about 32 × 5 = 160 ms whatever the screen density.
                    mAnimation.setDuration((int) (mHeight / view.getContext()
                            .getResources()
                            .getDisplayMetrics().density) * 5);
                    // setFillAfter keeps the bar at its end height after the animation instead of
                    // jumping back.
                    mAnimation.setFillAfter(true);
                    view.startAnimation(mAnimation);
                } else if (!StringUtil.isEmpty(couponText.getText().toString()) && StringUtil.isEmpty(
                        quanli)) {
                    View view = couponBar;
                    int mHeight = UiUtils.dpToPx(this, 32f);
                    int realHeight = view.getHeight();
                    if (realHeight == 0) {
                        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        realHeight = view.getMeasuredHeight();
                    }
                    Animation mAnimation =
                            new CollapseAnimation(view, realHeight, mHeight);
                    mAnimation.setDuration((int) (mHeight / view.getContext()
                            .getResources()
                            .getDisplayMetrics().density) * 5);
                    mAnimation.setFillAfter(true);
                    view.startAnimation(mAnimation);
                }
                // Set after the comparisons above, because they read the old text to decide which
                // animation to run.
                couponText.setText(quanli);

                // The entry and the placeholder both show only when there is coupon text. The
                // click listener is removed together with the entry so an empty coupon cannot be
                // opened.
                couponEntry.setVisibility(StringUtil.isEmpty(quanli) ? View.GONE : View.VISIBLE);
                couponPlaceholder.setVisibility(
                        !StringUtil.isEmpty(quanli) ? View.VISIBLE : View.GONE);
                couponEntry.setOnClickListener(StringUtil.isEmpty(quanli) ? null : this);
                break;
        }
    }

    /**
     * All four arguments are passed on unchanged. BookingCallback gets value, which is the state
     * the request sets.
     */
    public final void followGameRequest(String gameId, String gameDataType,
                                        String gameMessageType, boolean value) {
        ManagerRegistry.get(GameDataService.class)
                .setUserGameRelation(gameId, gameDataType, gameMessageType,
                        new BookingCallback(this, this, value));
    }

    public GameDetailInfo gameDetailInfo;

    /**
     * Called for cached data (fromCache true) and for network data. The order matters:
     * dealGameBaseData writes the plain game name into gameNameText before dealBookingData appends
     * label icons to that text.
     */
    public final void updateData(GameDetailInfo gameDetailInfo, boolean fromCache) {
        this.gameDetailInfo = gameDetailInfo;
        /**
         * 填充基础数据，头部数据
         */
        dealGameBaseData(gameDetailInfo);

        /**
         * 填充预约数据
         */
        dealBookingData(gameDetailInfo, fromCache);

        /**
         * 填充ViewPager数据
         */
        dealViewpager(gameDetailInfo);
    }

    /**
     * Builds the arguments shared by all tabs. The first call creates the adapter, and later calls
     * refresh the first page only.
     */
    @SuppressWarnings("unchecked") private void dealViewpager(GameDetailInfo gameDetailInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_game_style", 0);
        //设置为true表示H5游戏
        bundle.putBoolean("extra_is_h5_game_type", false);
        //是否预约类型
        bundle.putBoolean("extra_is_booking_game_type", true);
        bundle.putInt("extra_game_id", gameId);
        bundle.putInt("extra_game_style_color", 0);
        bundle.putInt("extra_game_style_dark_color", 0);
        bundle.putString("extra_game_name", gameDetailInfo.getGameBasicInfo().getGameName());
        bundle.putSerializable("extra_game_info", gameDetailInfo.getGameBasicInfo());
        bundle.putSerializable("extra_from_where", "from_normal_book_game_detail");

        // The first time, the four pages are added in tab order and all get the same bundle
        // through pagerAdapter.arguments. The tab indices 0 to 3 used below depend on this order.
        if (viewPager.getAdapter() == null) {
            GamePagerAdapter pagerAdapter = new GamePagerAdapter(getSupportFragmentManager());
            pagerAdapter.arguments = bundle;
            pagerAdapter.addPage(new PagerInfo(GDetailFragmentV2.class.getName(), "详情"));
            pagerAdapter.addPage(new PagerInfo(GWelfareFragment.class.getName(), "福利"));
            pagerAdapter.addPage(new PagerInfo(GInformationFragment.class.getName(), "资讯"));
            pagerAdapter.addPage(new PagerInfo(BGRecommendFragment.class.getName(), "推荐"));
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
        } else {
            // 通知
            GamePagerAdapter pagerAdapter = (GamePagerAdapter) viewPager.getAdapter();
            // On a reload, the new arguments are merged into the first page's fragment.
            // onActivityResult(0, 0, null) is used to make that fragment re-read them. A page
            // whose fragment has not been created yet is skipped and will receive the adapter's
            // arguments when it is built.
            if (!ListUtil.isEmpty(pagerAdapter.pages)) {
                PagerInfo gameDetailPager = pagerAdapter.pages.get(0);
                if (gameDetailPager.getPagerFragment() != null) {
                    gameDetailPager.getPagerFragment().getArguments().putAll(bundle);
                    gameDetailPager.getPagerFragment().onActivityResult(0, 0, null);
                }
            }
        }

        // Tabs 0 and 3 have their counts hidden. Tab 1 shows the welfare total and tab 2 the
        // message total.
        tabLayout.setTabCount(0, 0, 0).hideTabCount(0);
        tabLayout.setTabCount(1, gameDetailInfo.getTotalWelfare(), 0);
        tabLayout.setTabCount(2, gameDetailInfo.getTotalMsg(), 0);
        tabLayout.setTabCount(3, 0, 0).hideTabCount(3);
    }

    /**
     * Fills the title, name, intro, category and icon. Nothing changes when the basic info is
     * null.
     */
    private void dealGameBaseData(GameDetailInfo gameDetailInfo) {
        GameInfo gameInfo = gameDetailInfo.getGameBasicInfo();

        if (gameInfo != null) {
            categoryText.setText(getString(R.string.game_detail_info_game_label, gameInfo.getGameCategory()));
            gameName = gameInfo.getGameName();
            titleText.setText(gameName);
            gameNameText.setText(gameInfo.getGameName());
            introText.setText(gameInfo.getGameShortIntroduction());

            ManagerRegistry.get(ImageLoader.class)
                    .loadGameIcon(this, gameInfo.getIconUrl(), gameIconView);

            // The blur is taken from the icon view into the backdrop with a half-transparent black
            // tint. Any exception it throws is caught so that updateData still goes on to the
            // booking data.
            try {
                BlurBuilder.with(gameIconView.getContext()).radius(8).sampling(2)
                        .color(Color.argb(128, 0, 0, 0)).async().capture(
                        gameIconView).into(blurBackground);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Fills the like count, the booking button and the date line, then appends label icons to the
     * game name. Nothing changes when the booking info is null.
     */
    private void dealBookingData(GameDetailInfo gameDetailInfo, boolean fromCache) {
        BookingGameInfo bookingGameInfo = gameDetailInfo.getBookingGameInfo();

        if (bookingGameInfo != null) {
            // The like count is also stored as an Integer tag, because plusConcern later adjusts
            // the count from this tag rather than from the text.
            likeCountText.setTag(Integer.valueOf(bookingGameInfo.getTotalLike()));
            likeCountText.setText(getString(R.string.concern_game_count, bookingGameInfo.getTotalLike()));

            // A booking already held on the server wins: followed is set and the button shows the
            // booked look.
            if (bookingGameInfo.getUserBookingStatus()) {
                followed = true;
                bookingButton.setSelected(true);
                bookingButton.setText("已预约");
                bookingButton.setTextColor(ResourceUtil.getColor(R.color.button_text_light));
            } else {
                // The intent asked to follow but the server shows no booking. The request is sent
                // only for network data, since cached data passes fromCache true. Until its
                // callback runs, the button keeps its previous look.
                if (followed) {
                    if(!fromCache){
                        followGameRequest(gameId + "", "1", "11", true);
                    }
                } else {
                    bookingButton.setSelected(false);
                    bookingButton.setText("预约");
                    bookingButton.setTextColor(ResourceUtil.getColor(R.color.download_btn_text));
                }
            }

            // A booking time that is not a number, or a null label string, throws here. Both the
            // date line and the label icons are then skipped, and the exception is only printed.
            try {
                infoCountText.setText(DateUtil.formatDate(Long.parseLong(bookingGameInfo.getBookingTime())));
                // The labels are a comma list of codes "1" to "6", and each code present adds its
                // icon in numeric order. For example, "3,1" adds icon 1 and then icon 3.
                List<String> split =
                        Arrays.asList(bookingGameInfo.getBookingLabel().split(","));

                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(gameNameText.getText());
                ssb.append(" ");

                if (split.contains("1")) {
                    addGameLabel(ssb, R.drawable.game_label_1);
                }
                if (split.contains("2")) {
                    addGameLabel(ssb, R.drawable.game_label_2);
                }
                if (split.contains("3")) {
                    addGameLabel(ssb, R.drawable.game_label_3);
                }
                if (split.contains("4")) {
                    addGameLabel(ssb, R.drawable.game_label_4);
                }
                if (split.contains("5")) {
                    addGameLabel(ssb, R.drawable.game_label_5);
                }
                if (split.contains("6")) {
                    addGameLabel(ssb, R.drawable.game_label_6);
                }
                gameNameText.setText(ssb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each label takes 7 chars, "[icon] ". The image span covers the 6 chars of "[icon]" and
     * leaves the trailing space as a gap. For example, "Foo " (length 4) becomes length 11, with
     * the span covering 4 to 10.
     */
    private void addGameLabel(SpannableStringBuilder ssb, @DrawableRes int resId) {
        ssb.append("[icon] ");
        ssb.setSpan(new CenteredImageSpan(this, resId), ssb.length() - 7, ssb.length() - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
    }

    /**
     * Moves the displayed like count by one in the direction of the current followed value, so
     * callers must update followed before calling.
     */
    public final void plusConcern() {
        try {
            if (likeCountText != null) {
                // If no booking info has loaded yet, the tag is null and unboxing it throws. The
                // catch below then leaves the count unchanged.
                int concernedCount = (Integer) likeCountText.getTag();
                if (followed) {
                    concernedCount++;
                } else {
                    concernedCount--;
                }
                likeCountText.setTag(Integer.valueOf(concernedCount));
                likeCountText.setText(
                        getString(R.string.concern_game_count, concernedCount));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the collapsing header by inflating head_book_game into the app bar's expanded area,
     * then binds all header views.
     */
    @Override protected void initAppBar(AppBarLayout appBar) {
        super.initAppBar(appBar);

        appBar.setTargetElevation(0);

        // Scroll flags of 0 pin the toolbar wrapper, so it does not scroll out with the content.
        ViewGroup toolbarWrapper =
                (ViewGroup) appBar.findViewById(R.id.app_toolbars_wrapper);
        ((AppBarLayout.LayoutParams) toolbarWrapper.getLayoutParams()).setScrollFlags(0);

        View.inflate(this, R.layout.head_book_game,
                (FrameLayout) appBar.findViewById(R.id.expanded_content));

        // The coupon views are looked up through contentView, not appBar, because they sit outside
        // the header.
        couponText = (TextView) contentView.findViewById(R.id.ll_messct);
        couponBar = contentView.findViewById(R.id.layout_couponbar);
        couponEntry = contentView.findViewById(R.id.btn_check_coupon);
        couponPlaceholder = contentView.findViewById(R.id.ll_msg_tips);

        // The share icon and the back icon are both sent to this activity's onClick.
        toolbar = (Toolbar) appBar.findViewById(R.id.app_toolbar);

        titleText = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
        View menuShare = toolbar.findViewById(R.id.iv_msg);
        menuShare.setOnClickListener(this);
        menuShare.setVisibility(View.VISIBLE);
        backButton = toolbar.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        tabLayout = (GameSlidingTabLayout) appBar.findViewById(R.id.tl_game_detail_tab);
        gameIconView = (SimpleDraweeView) appBar.findViewById(R.id.iv_game_logo);
        gameNameText = (TextView) appBar.findViewById(R.id.tv_game_name);

        blurBackground = (ImageView) appBar.findViewById(R.id.iv_blur_background);
        likeCountText = (TextView) appBar.findViewById(R.id.tv_like);
        introText = (TextView) appBar.findViewById(R.id.tv_introduction);
        categoryText = (TextView) appBar.findViewById(R.id.tv_recommend_cate);
        infoCountText = (TextView) appBar.findViewById(R.id.tv_comment_count);
    }

    private View backButton;

    /**
     * Adds the bottom bar. BookingClickListener is given this activity, whose public
     * bookingButton, followed and gameId fields it can use.
     */
    @Override protected void initBottomView(RelativeLayout bottomWrapper) {
        super.initBottomView(bottomWrapper);
        View.inflate(this, R.layout.foot_book_game, bottomWrapper);
        bookingButton = (TextView) bottomWrapper.findViewById(R.id.bt_bottom);
        bookingButton.setOnClickListener(new BookingClickListener(this));
    }

    @Override public int getScrollViewLayoutResId() {
        return R.layout.view_pager;
    }

    /**
     * Handles back, share and the coupon entry. The coupon entry has this listener only while
     * there is coupon text.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_msg:
                // Share is ignored until detail data with basic info has loaded, either from the
                // cache or from the network.
                if (gameDetailInfo != null && gameDetailInfo.getGameBasicInfo() != null) {
                    ConfirmDialogFactory.create(gameDetailInfo.getGameBasicInfo().getGameName(),
                            gameDetailInfo.getGameBasicInfo().getGameShortIntroduction(),
                            gameDetailInfo.getGameBasicInfo().getPromoteUrl(),
                            gameDetailInfo.getGameBasicInfo().getIconUrl()
                    ).show(this);
                }
                break;
            case R.id.btn_check_coupon:
                NavigationUtil.getInstance()
                        .toBGCouponList(this, gameId, gameName);
                break;
        }
    }

    @Override protected void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(this, "NewGameDetailActivity");
    }

    @Override protected void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(this, "NewGameDetailActivity");
    }

    /**
     * Returns true, so the header can draw under the status bar area.
     */
    @Override protected boolean willHideStatusBar() {
        return true;
    }
}
