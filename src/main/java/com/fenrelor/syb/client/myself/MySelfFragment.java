/*
 * Builds the user's own profile screen. onCreateView inflates the layout, points most rows at one
 * shared click listener, and registers upgrade and auth event handlers; onDestroy removes those
 * handlers by source. Each onResume refreshes the logged-in or guest header, the upgrade red point
 * and, for non-guests, a request whose request code 503 is handled at the end of the class to set
 * the game count. The score and share red points follow cached flags that reset 24 hours after
 * being dismissed, and the coupon red point compares a server time with two stored times. The
 * header image matrix and the scroll and zoom fields are public, so the scroll, touch and handler
 * objects built with this fragment can reach them.
 */
package com.fenrelor.syb.client.myself;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.model.UserExtraInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.ObservableScrollView;

import java.io.File;

import unnamed.AppUpgrader;
import unnamed.CacheUtil;
import unnamed.ConfigPrefs;
import unnamed.ConfigService;
import unnamed.CreditsApi;
import unnamed.DensityUtil;
import unnamed.DialogFactory;
import unnamed.GameDataService;
import unnamed.DebugServiceSwitchCallback;
import unnamed.FileUtils2;
import unnamed.H5GameService;
import unnamed.H5GameListCallback;
import unnamed.Md5Checker;
import unnamed.MySelfAuthListener;
import unnamed.MySelfClickListener;
import unnamed.MySelfUpgradeListener;
import unnamed.PageStatTracker;
import unnamed.PathManager;
import unnamed.ResponseEnvelope;
import unnamed.ScrollStateTracker;
import unnamed.AvatarTouchListener;
import unnamed.AvatarZoomHandler;
import unnamed.UserInfoCallback;
import unnamed.ServerSwitchClickListener;
import unnamed.FailureEnvelope;
import unnamed.UpgradeConfirmListener;
import unnamed.UpgradeDownloadClickListener2;
import unnamed.ManagerRegistry;
import unnamed.SkinService;
import unnamed.StringUtil;
import unnamed.UiUtils;
import unnamed.UserService;

public class MySelfFragment extends BaseFragment {

    /**
     * Visibility is set in initView from the cached share flag; a flag of 1 hides it.
     */
    public View shareRedPoint;

    /**
     * Visibility is set in initView from the cached score flag; a flag of 1 hides it.
     */
    public View scoreRedPoint;

    /**
     * Shown or hidden only by checkCouponDate.
     */
    private View couponRedPoint;

    private View clickableView;

    private ObservableScrollView scrollView;

    /**
     * Header zoom state. initHead fills headerImage, headerMatrix, savedMatrix, headerHeight,
     * screenWidth and isScrollAtTop. The rest are not set in this file; they are public so the
     * scroll, touch and handler objects built with this fragment can reach them.
     */
    public ImageView headerImage;
    public float headerHeight;
    public float screenWidth;
    public float scrollOffset = 0.0f;
    public boolean isScrolling = false;
    public Matrix headerMatrix = new Matrix();
    public Matrix touchMatrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    public PointF lastTouchPoint = new PointF();
    public boolean isScrollAtTop = false;
    public boolean isZooming = false;
    public float maxScale = 1.3f;
    public int scrollThreshold = 8;

    public boolean isCreated = false;

    public static MySelfFragment newInstance() {
        MySelfFragment fragment = new MySelfFragment();
        return fragment;
    }

    public int dataStatus = 0;
    public long lastClickTime = 0;

    /**
     * Built at construction as a field initializer, so it exists before initView attaches it; this
     * one instance serves every row wired there.
     */
    View.OnClickListener clickListener = new MySelfClickListener(this);

    public SimpleDraweeView avatarView;
    private TextView nicknameText;
    private TextView versionText;
    private View upgradeRedPoint;
    public TextView coinText;
    public TextView gameNumText;
    public TextView balanceText;

    private View loggedInPanel;
    private View guestPanel;
    private View userInfoPanel;
    /**
     * Created in onCreateView; onResume, onPause and onHiddenChanged call it without a null check.
     */
    private PageStatTracker pageStatistics;
    public Handler uiHandler = new AvatarZoomHandler(this);

    public MySelfFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageStatistics = new PageStatTracker(this, myTag);
        View rootView = inflater.inflate(R.layout.myself_layout, container, false);
        // initView must run before onResume, because the refresh methods there write to the views
        // it looks up.
        initView(rootView);
        initEvent();
        return rootView;
    }

    private void initEvent() {
        // Both handlers are registered with this fragment as their source, so the single
        // removeSource call in onDestroy unregisters both.
        EventCenter.addHandlerWithSource(this, new MySelfUpgradeListener(this));
        EventCenter.addHandlerWithSource(this, new MySelfAuthListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageStatistics.startPageIfVisible();
        // Each resume re-reads user, upgrade and game-count state, so changes made on other
        // screens appear when the user returns here.
        updateUserInfo();
        updateCheckUpgradeState();
        updateMyGameNum();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageStatistics.endPageIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes true when the fragment becomes visible and false when it is hidden.
        pageStatistics.trackPageIfResumed(!hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.removeSource(this);
    }

    private void initView(View view) {
        //        隐藏toolbar
        View toolbar = view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        //        如果有钓猫战利品的入口就显示
        View fishingEntrance = view.findViewById(R.id.tv_vip_card);
        // When the entrance is off, it is made INVISIBLE, which keeps its layout space, and its
        // click listener is cleared.
        if (ManagerRegistry.findManager(H5GameService.class).isShowMgCatFishingEntrance()) {
            fishingEntrance.setVisibility(View.VISIBLE);
            fishingEntrance.setOnClickListener(clickListener);
        } else {
            fishingEntrance.setOnClickListener(null);
            fishingEntrance.setVisibility(View.INVISIBLE);
        }
        // This local shadows the field userInfoPanel; the field is assigned further down from a
        // different view id.
        View userInfoPanel = view.findViewById(R.id.tv_edit_user_info);
        userInfoPanel.setOnClickListener(clickListener);
        View myShare = view.findViewById(R.id.my_invitation_ll);
        myShare.setOnClickListener(clickListener);
        View service = view.findViewById(R.id.faq_ll);
        service.setOnClickListener(clickListener);
        // All of these rows share clickListener. The local variable names do not match the view
        // ids, so trace a row by its id.
        View myset = view.findViewById(R.id.signOutBtn);
        myset.setOnClickListener(clickListener);
        View loginInfoPanel = view.findViewById(R.id.btn_login);
        loginInfoPanel.setOnClickListener(clickListener);
        View findPassword = view.findViewById(R.id.checkForUpdate_ll);
        findPassword.setOnClickListener(clickListener);
        View registeredQuickly = view.findViewById(R.id.register_ll);
        registeredQuickly.setOnClickListener(clickListener);
        View logo = view.findViewById(R.id.feed_back_ll);
        logo.setOnClickListener(clickListener);
        clickableView = view.findViewById(R.id.myGame_ll);
        clickableView.setOnClickListener(clickListener);
        View myDownLoad = view.findViewById(R.id.ll_compensation);
        myDownLoad.setOnClickListener(clickListener);
        View mycounponLayout = view.findViewById(R.id.ll_tickets);
        mycounponLayout.setOnClickListener(clickListener);
        View mycreditsLayout = view.findViewById(R.id.myScore_ll);
        mycreditsLayout.setOnClickListener(clickListener);
        View myGiftLayout = view.findViewById(R.id.ll_score_center);
        myGiftLayout.setOnClickListener(clickListener);
        View accExchange = view.findViewById(R.id.wallet_ll);
        accExchange.setOnClickListener(clickListener);
        nicknameText = (TextView) view.findViewById(R.id.username);
        avatarView = (SimpleDraweeView) view.findViewById(R.id.user_header);
        versionText = (TextView) view.findViewById(R.id.tv_version);
        versionText.setOnClickListener(clickListener);
        upgradeRedPoint = view.findViewById(R.id.checkupgrate_point);
        coinText = (TextView) view.findViewById(R.id.mySybCoin);
        gameNumText = (TextView) view.findViewById(R.id.mygames_num);
        balanceText = (TextView) view.findViewById(R.id.myCouponNumber);
        couponRedPoint = view.findViewById(R.id.couponRedPoint);
        scrollView = (ObservableScrollView) view.findViewById(R.id.scrollView);
        loggedInPanel = view.findViewById(R.id.logged_in_panel);
        guestPanel = view.findViewById(R.id.guest_panel);
        this.userInfoPanel = view.findViewById(R.id.user_detail_info_arrow);
        shareRedPoint = view.findViewById(R.id.redPoint_shareRedPoint);
        scoreRedPoint = view.findViewById(R.id.scoreRedPoint);
        long cur = System.currentTimeMillis();
        //        红点取消超过24小时后重新显示
        if (CacheUtil.get("key_score_red_point_cancle_time", String.class) != null) {
            long lastCancle = Long.parseLong(CacheUtil.get("key_score_red_point_cancle_time", String.class));
            long hours = (cur - lastCancle) / (1000 * 60 * 60);
            if (hours >= 24) {
                CacheUtil.put("key_myself_score_red_point", 0);
            }
        }
        // With no cached flag, the layout's default visibility is kept. Any value other than 1
        // shows the point.
        if (CacheUtil.get("key_myself_score_red_point", Integer.class) != null) {
            int state = CacheUtil.get("key_myself_score_red_point", Integer.class);
            scoreRedPoint.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
        }
        // The same 24-hour reset rule, applied to the share red point.
        if (CacheUtil.get("key_share_red_point_cancle_time", String.class) != null) {
            long lastCancle = Long.parseLong(CacheUtil.get("key_share_red_point_cancle_time", String.class));
            long hours = (cur - lastCancle) / (1000 * 60 * 60);
            if (hours >= 24) {
                CacheUtil.put("key_myself_share_red_point", 0);
            }
        }
        if (CacheUtil.get("key_myself_share_red_point", Integer.class) != null) {
            int state = CacheUtil.get("key_myself_share_red_point", Integer.class);
            shareRedPoint.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
        }
        final View serviceSwitch = view.findViewById(R.id.service_switch_layout_my);
        // INVISIBLE by default. The server switch and the H5 access test row appear only when
        // PathManager.isDebuggable returns true.
        serviceSwitch.setVisibility(View.INVISIBLE);
        if (PathManager.isDebuggable(getContext())) {
            serviceSwitch.setVisibility(View.VISIBLE);
            TextView text = (TextView) view.findViewById(R.id.service_switch_text);
            boolean debugService = ManagerRegistry.findManager(ConfigService.class).isDebugService();
            // The label names the server currently selected: test server or production server.
            if (debugService) {
                text.setText("测试服务器");
            } else {
                text.setText("正式服务器");
            }
            serviceSwitch.setOnClickListener(new ServerSwitchClickListener(this));
            // The H5 access test is the other developer tool.
            View h5AccessTest = view.findViewById(R.id.ll_h5_game_access_test);
            h5AccessTest.setVisibility(View.VISIBLE);
            h5AccessTest.setOnClickListener(clickListener);
        }
        // initHead reads scrollView's position and sets listeners on it, so scrollView must be
        // assigned first.
        initHead(view);
        // With clipToPadding off, the content can scroll through the bottom padding instead of
        // being clipped at it.
        scrollView.setClipToPadding(false);
        int distance = 0;
        // The bottom padding is 48dp, or 74dp (48 + 26) when a skin is active.
        if (ManagerRegistry.findManager(SkinService.class).getCurrentSkin() != null) {
            distance = DensityUtil.dp2px(getContext(), 48 + 26);
        } else {
            distance = DensityUtil.dp2px(getContext(), 48);
        }
        scrollView.setPadding(0, 0, 0, distance);
    }

    private void initHead(View view) {
    //        获取资源图片
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.my_bg_top);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
    //        设置背景
        headerImage = (ImageView) view.findViewById(R.id.head_bg);
        float scale = (float) dm.widthPixels / (float) bitmap.getWidth();
        headerMatrix.postScale(scale, scale, 0, 0);
        headerImage.setImageMatrix(headerMatrix);
        // savedMatrix starts as a copy of this base scale.
        savedMatrix.set(headerMatrix);
    //        头图高度
        headerHeight = 208 * (getContext().getResources().getDisplayMetrics().density);
        screenWidth = dm.widthPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
        layoutParams.width = (int) screenWidth;
        layoutParams.height = (int) headerHeight;
        headerImage.setLayoutParams(layoutParams);
        // True when the view is scrolled to 0 or less at setup time.
        isScrollAtTop = scrollView.getScrollY() <= 0;

        scrollView.setOnScrollListener(new ScrollStateTracker(this));
        scrollView.setOnTouchListener(new AvatarTouchListener(this));
    }

    /**
     * Switches the header to guest form: a normal-weight nickname showing the login prompt, the
     * guest panel shown, the logged-in panel and detail arrow gone. The counters become INVISIBLE,
     * so they keep their space. Resetting the hierarchy and setting an empty URI drops the
     * previous user's avatar.
     */
    public final void resetGuestUI() {
        nicknameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.register_bind_text));
        nicknameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        nicknameText.setText("登录领福利，折扣享不停");
        loggedInPanel.setVisibility(View.GONE);
        guestPanel.setVisibility(View.VISIBLE);
        userInfoPanel.setVisibility(View.GONE);
        coinText.setVisibility(View.INVISIBLE);
        balanceText.setVisibility(View.INVISIBLE);
        gameNumText.setVisibility(View.INVISIBLE);
        avatarView.getHierarchy().reset();
        avatarView.setImageURI("");
    }

    /**
     * For a logged-in user, the header is filled at once from the cached AuthInfo; UserService is
     * then asked to refresh through UserInfoCallback, and the credits balance is requested.
     */
    private void updateUserInfo() {
        Log.d("test", "updateUserInfo: ");
        UserService userService = ManagerRegistry.findManager(UserService.class);
        boolean isGuest = userService.isGuest();
        if (isGuest) {
            resetGuestUI();
        } else {
            nicknameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.register_logged_in_text));
            loggedInPanel.setVisibility(View.VISIBLE);
            guestPanel.setVisibility(View.GONE);
            userInfoPanel.setVisibility(View.VISIBLE);
            AuthInfo info = userService.getAuthInfo();
            nicknameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // An empty nickname falls back to the user name.
            nicknameText.setText(!StringUtil.isEmpty(info.getNickName()) ? info.getNickName() : info.getUserName());
            // The avatar is loaded from a local file path. A blank path leaves whatever image is
            // already showing.
            if (!StringUtil.isBlank(info.getImgURL())) {
                avatarView.setImageURI("file://" + info.getImgURL());
            }
            userService.updateUserInfo(new UserInfoCallback(this, this));
            ManagerRegistry.findManager(CreditsApi.class).requestCreditsBalance();
        }
    }

    /**
     * The two stored times act as two slots for server times already seen. A null argument changes
     * nothing. A latest time that is missing or not a number is caught as NumberFormatException,
     * which also leaves the point unchanged.
     */
    public final void checkCouponDate(UserExtraInfo userExtraInfo) {
        if (userExtraInfo == null) {
            return;
        }
        try {
            long serverTime = Long.parseLong(userExtraInfo.getLatestTime());
            long localTime1 = ConfigPrefs.getUserCouponTime1();
            long localTime2 = ConfigPrefs.getUserCouponTime2();
            if (serverTime != 0) {
                // A new nonzero server time shows the point and is written to the slot holding the
                // smaller value. Example: slots 0 and 0 with server time 500 shows the point and
                // sets slot 1 to 500. The next call, with slots 500 and 0, shows it again and sets
                // slot 2 to 500. From then on both slots match and the point is hidden.
                if (localTime1 == 0 || localTime2 == 0 || localTime1 != serverTime) {
                    if (localTime2 == serverTime) {
                        couponRedPoint.setVisibility(View.GONE);
                    } else {
                        couponRedPoint.setVisibility(View.VISIBLE);
                        if (localTime1 <= localTime2) {
                            ConfigPrefs.setUserCouponTime1(serverTime);
                        } else {
                            ConfigPrefs.setUserCouponTime2(serverTime);
                        }
                    }
                } else {
                    couponRedPoint.setVisibility(View.GONE);
                }
            } else {
                couponRedPoint.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void updateMyGameNum() {
        // Guests send no request, so gameNumText keeps its previous text.
        if (!ManagerRegistry.findManager(UserService.class).isGuest()) {
            ManagerRegistry.findManager(GameDataService.class).requestAllDownloadedGame(new H5GameListCallback(this, this));
        }
    }

    private void updateCheckUpgradeState() {
        AppUpgrader upgrader = ManagerRegistry.findManager(AppUpgrader.class);
        versionText.setText(getString(R.string.app_version, upgrader.getAppVersion()));

        // The red point shows only when upgrade info exists and its red-point flag is true;
        // otherwise it is INVISIBLE.
        UpgradeInfo upgradeInfo = upgrader.getUpgradeInfo();
        if (upgradeInfo == null) {
            upgradeRedPoint.setVisibility(View.INVISIBLE);
        } else if (upgradeInfo.getRedPoint()) {
            upgradeRedPoint.setVisibility(View.VISIBLE);
        } else {
            upgradeRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    public final void handleUpgradeInfo() {
        // The red point is refreshed before the dialog decision. No upgrade info shows the
        // "already latest version" toast.
        updateCheckUpgradeState();
        AppUpgrader upgrader = ManagerRegistry.findManager(AppUpgrader.class);
        final UpgradeInfo upgradeInfo = upgrader.getUpgradeInfo();
        if (upgradeInfo == null) {
            getContext();
            UiUtils.showToast("已经是最新版");
        } else {
            // The dialog's listener depends on whether a verified APK is already on disk.
            // getActivity() is dereferenced, so the fragment must be attached.
            boolean hadDownload = hadDownloadApk(upgradeInfo);
            DialogInterface.OnClickListener listener = null;
            if (hadDownload) {
                listener = new UpgradeConfirmListener(this, upgradeInfo);
            } else {
                listener = new UpgradeDownloadClickListener2(this, upgradeInfo);
            }
            DialogFactory.createAppUpgradeDialog(upgradeInfo.getTitle(), upgradeInfo
                            .getContent(), "", null, null, listener, hadDownload)
                    .show(getActivity().getSupportFragmentManager(), null);
        }
    }

    /**
     * Returns true only when the saved path is a regular file and a non-empty MD5 matches it. A
     * file that exists but has no MD5 or fails the check is deleted, and false is returned; a
     * missing path returns false with no deletion.
     */
    private boolean hadDownloadApk(UpgradeInfo info) {
        if ((info.getLoaclSavePath() != null) && FileUtils2.isRegularFile(info.getLoaclSavePath())) {
            File file = new File(info.getLoaclSavePath());
            if (!StringUtil.isEmpty(info.getAppmd5()) && Md5Checker.checkMd5(info.getAppmd5(), file)) {
                return true;
            } else {
                FileUtils2.deleteFile(info.getLoaclSavePath());
                return false;
            }
        }
        return false;
    }

    /**
     * A guest has the debug-server flag flipped at once, and then this process is killed so the
     * new server applies on the next start. A logged-in user is logged out first with a loading
     * indicator, and the result goes to DebugServiceSwitchCallback.
     */
    public final void changeCurrentService() {
        boolean isGuest = ManagerRegistry.findManager(UserService.class).isGuest();
        if (isGuest) {
            getActivity();
            UiUtils.showToast("切换成功，请重新启动app");
            ConfigService configService = ManagerRegistry.findManager(ConfigService.class);
            boolean debugService = configService.isDebugService();
            configService.setDebugServiceEnable(!debugService);
            int myPid = Process.myPid();
            Process.killProcess(myPid);
        } else {
            UiUtils.showLoading(getActivity());
            UserService userService = ManagerRegistry.findManager(UserService.class);
            userService.logout(new DebugServiceSwitchCallback(this, getActivity()));
        }
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);
        switch (requestCode) {
            case 503:
                // For code 503, response.data must be a String holding an integer, or the cast or
                // the parse throws. A value of -1 is shown as a dash.
                String gameNum = (String) response.data;
                int gameNumInt = Integer.valueOf(gameNum);

                if (gameNumInt == -1) {
                    gameNumText.setText("-");
                } else {
                    gameNumText.setText(String.valueOf(gameNumInt));
                }
                break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope failure, int requestCode) {
        // A failed 503 request shows a dash in place of the game count; other codes get only the
        // superclass handling.
        super.onRequestFailureOnUI(failure, requestCode);
        switch (requestCode) {
            case 503:
                gameNumText.setText("-");
                break;
        }
    }

}
