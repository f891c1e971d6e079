/*
 * Shows the invite-friends screen. onCreate builds the views, registers auth and share-result
 * handlers with this activity as source, and requests share info from UserService behind a loading
 * indicator. A success with requestCode 33 stores the InvitationInfo and refreshes the invitee
 * list, count, drawer lock and red-packet state. A success with requestCode 34 shows a coupon
 * dialog and recomputes that state, and every completed request closes the loading indicator. Each
 * share goes through CheckLoginAspect.requireLogin and opens OnekeyShare, either preset to WeChat
 * Moments or QQ or with no platform.
 */
package com.fenrelor.syb.client.myself;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.CoordinatorToolbarActivity;
import com.fenrelor.syb.model.InvitationInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import org.aspectj.runtime.reflect.Factory;
import unnamed.CheckLoginAspect;
import unnamed.ConfirmDialogFactory;
import unnamed.ConfirmDialogListenerFactory;
import unnamed.DialogFactory;
import unnamed.FriendListAdapter;
import unnamed.InvitationAuthListener;
import unnamed.InvitationInviteCall;
import unnamed.InvitationRollTask;
import unnamed.InvitationShareResultListener;
import unnamed.InvitationTextViewFactory;
import unnamed.ManagerRegistry;
import unnamed.ConfigService;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import unnamed.RecyclerBuilder;
import unnamed.RecyclerBuilderImpl;
import unnamed.RecyclerView2;
import unnamed.ResponseEnvelope;
import me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter;
import unnamed.StatisticsUtil;
import unnamed.CompletionEnvelope;
import unnamed.UiUtils;
import unnamed.UserService;
import unnamed.WeakActivityHandler;
import org.aspectj.lang.JoinPoint;

public class InvitationActivity extends CoordinatorToolbarActivity implements View.OnClickListener {
    /**
     * Static join point for invite(String), built once in the static initializer and passed with
     * each call into the login-check aspect.
     */
    private static JoinPoint.StaticPart inviteJoinPoint;
    private RecyclerView2 inviteeList;
    public TextSwitcher tipSwitcher;
    private TextView myInvitationView;
    private TextView packetText;
    private RecyclerBuilder inviteeAdapter;
    public InvitationInfo invitationInfo;
    public ImageView packetImage;
    public int inviteCount = 0;
    /**
     * Weak handler created in onCreate; updateUI posts refreshRunnable on it.
     */
    public WeakActivityHandler handler;
    private View drawerView;
    public final Runnable refreshRunnable = new InvitationRollTask(this);
    /**
     * 0 means a coupon is ready to open, 1 an odd invitee count, and 2 no invitees or an even
     * count; updatePacket maps each value to a label, and onClick uses 0 to claim the coupon.
     */
    public int packetState = 2;
    private DrawerLayout drawerLayout;

    static {
        ajc$preClinit();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the handlers that initEvent registered with this activity as source.
        EventCenter.removeSource(this);
    }

    @Override
    protected void initAppBar(AppBarLayout appBarLayout) {
        super.initAppBar(appBarLayout);
        // The left icon closes the screen and the right menu text opens the drawer, both through
        // onClick.
        appBarLayout.findViewById(R.id.left_icon).setOnClickListener(this);
        TextView textView = (TextView) appBarLayout.findViewById(R.id.title);
        textView.setText("邀请好友");
        textView.setTextColor(getResources().getColor(R.color.app_detail_list_select_bg));
        this.myInvitationView = (TextView) appBarLayout.findViewById(R.id.right_menu_tv);
        this.myInvitationView.setText("我的邀请");
        this.myInvitationView.setOnClickListener(this);
        this.drawerView = appBarLayout.findViewById(R.id.drawer_layout);
    }

    @Override
    protected void initBottomView(RelativeLayout relativeLayout) {
        super.initBottomView(relativeLayout);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_coordinatortoolbar_bottom_invitation, relativeLayout, false);
        // -1 is MATCH_PARENT, so the bottom bar spans the full width at a fixed height of 56dp
        // converted to pixels.
        relativeLayout.addView(view, new RelativeLayout.LayoutParams(-1, UiUtils.dpToPx(this, 56.0F)));
        view.findViewById(R.id.invite_friend_share).setOnClickListener(this);
        view.findViewById(R.id.invite_friend_scan).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created before initView and requestInvitation, so updateUI can post on it once data
        // arrives.
        this.handler = new WeakActivityHandler(this);
        compatTopStatusBar(R.color.invitation_top_status_bar_color);
        initView();
        initEvent();
        requestInvitation();
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope requestResult, int requestCode) {
        super.onRequestSuccessOnUI(requestResult, requestCode);
        if (requestCode == 33) {
            // The response data is cast to InvitationInfo for this code; updateUI then does
            // nothing if it or its invitee list is null.
            this.invitationInfo = (InvitationInfo) requestResult.data;
            updateUI();
        }
        if (requestCode == 34) {
            DialogFactory.createSimpleDialog(this, getString(R.string.coupon_record_count, new Object[]{"" + this.invitationInfo.getCoupons().size()}), "在【我的】-【优惠券】查看").setMessage(17).getDialogFragment();
            // Recomputed from invitee parity only, without rechecking coupons: 5 invitees give 5 %
            // 2 = 1 and state 1, while 4 give state 2.
            if (this.invitationInfo.getInvitees() == null || this.invitationInfo.getInvitees().size() % 2 != 1) {
                this.packetState = 2;
            } else {
                this.packetState = 1;
            }
            updatePacket();
        }
    }

    @Override
    public void onRequestCompletedOnUI(CompletionEnvelope completionEnvelope, int requestCode) {
        super.onRequestCompletedOnUI(completionEnvelope, requestCode);
        // Runs for every completed request, closing the indicator shown by requestInvitation or by
        // the coupon click.
        UiUtils.dismissLoadingDialog();
    }

    private void initEvent() {
        EventCenter.addHandlerWithSource(this, new InvitationAuthListener(this));
        EventCenter.addHandlerWithSource(this, new InvitationShareResultListener(this));
    }

    private void updateUI() {
        if (this.invitationInfo != null && this.invitationInfo.getInvitees() != null) {
            if (this.invitationInfo.getInvitees().size() > 0) {
                // 0 is LOCK_MODE_UNLOCKED; initView starts the drawer locked closed, so swiping
                // opens it only once at least one invitee exists.
                this.drawerLayout.setDrawerLockMode(0);
            }
            // The friend item type is bound again on every refresh, together with the new invitee
            // list.
            this.inviteeAdapter.setData(this.invitationInfo.getInvitees()).bindItemType(InvitationInfo.Friend.class, new FriendListAdapter());
            findViewById(R.id.redpack_image_real).setVisibility(View.VISIBLE);
            findViewById(R.id.redpack_image_text).setVisibility(View.VISIBLE);
            // Coupons take priority over parity: any coupon gives state 0. Otherwise 3 invitees
            // give 3 % 2 = 1 and state 1, while 0 or 2 invitees give state 2.
            if (this.invitationInfo.getCoupons() != null && this.invitationInfo.getCoupons().size() > 0) {
                this.packetState = 0;
            } else if (this.invitationInfo.getInvitees() == null || this.invitationInfo.getInvitees().size() % 2 != 1) {
                this.packetState = 2;
            } else {
                this.packetState = 1;
            }
            ((TextView) findViewById(R.id.invitee_count)).setText(getString(R.string.invitation_count, new Object[]{Integer.valueOf(this.invitationInfo.getInvitees().size())}));
            // Clearing pending callbacks first stops repeated updates from queueing several copies
            // of refreshRunnable.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.post(this.refreshRunnable);
            // Runs after the packet views are made visible above, because updatePacket writes only
            // when packetText is shown.
            updatePacket();
        }
    }

    private void initView() {
        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
        // The bounce decorator attaches itself to the scroll view, so no reference to it is kept.
        new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverScrollDecorAdapter(scrollView));
        this.packetImage = (ImageView) findViewById(R.id.redpack_image_real);
        this.drawerView = findViewById(R.id.drawer_layout);
        this.packetText = (TextView) findViewById(R.id.redpack_image_text);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // The tip switcher builds its text views through InvitationTextViewFactory and starts
        // hidden.
        this.tipSwitcher = (TextSwitcher) findViewById(R.id.invitation_tip_switcher);
        this.inviteeList = (TTDataListView) findViewById(R.id.friend_list);
        this.inviteeAdapter = new RecyclerBuilderImpl(this.inviteeList);
        this.tipSwitcher.setFactory(new InvitationTextViewFactory(this));
        // 1 is LOCK_MODE_LOCKED_CLOSED, which keeps the drawer shut until updateUI finds invitees.
        this.drawerLayout.setDrawerLockMode(1);
        this.tipSwitcher.setVisibility(View.GONE);
        // The pivot is the bottom centre of the drawable's intrinsic size, halved with integer
        // division; a 120x90 drawable gives pivot (60, 90).
        this.packetImage.setPivotX((float) (this.packetImage.getDrawable().mutate().getIntrinsicWidth() / 2));
        this.packetImage.setPivotY((float) this.packetImage.getDrawable().mutate().getIntrinsicHeight());
        findViewById(R.id.now_invite).setOnClickListener(this);
        findViewById(R.id.rules_faq).setOnClickListener(this);
        // The red packet image and label stay hidden until updateUI has data.
        findViewById(R.id.redpack_image_real).setVisibility(View.GONE);
        findViewById(R.id.redpack_image_text).setVisibility(View.GONE);
        findViewById(R.id.redpack_image_real).setOnClickListener(this);
        findViewById(R.id.redpack_image_text).setOnClickListener(this);
        ((LinearLayout.LayoutParams) ((TextView) findViewById(R.id.invitee_count)).getLayoutParams()).setMargins(0, UiUtils.getStatusBarHeight(this), 0, 0);
        ((TextView) findViewById(R.id.invitation_tip)).setText(Html.fromHtml(getString(R.string.share_invitation)));
        ((TextView) findViewById(R.id.invite_rules)).setText(Html.fromHtml(getString(R.string.invitation_rules)));
    }

    public final void requestInvitation() {
        UiUtils.showLoading((Context) this);
        // The loading indicator shown here is dismissed in onRequestCompletedOnUI.
        ManagerRegistry.findManager(UserService.class).requestShareInfo();
    }

    private void updatePacket() {
        // Skipped while the label is hidden, which is true until updateUI shows it; any state
        // outside 0 to 2 leaves the text unchanged.
        if (this.packetText != null && this.packetText.isShown()) {
            switch (this.packetState) {
                case 0:
                    this.packetText.setText("打开红包");
                    return;
                case 1:
                    this.packetText.setText("再邀1名开红包");
                    return;
                case 2:
                    this.packetText.setText("邀请2名开红包");
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public int getScrollViewLayoutResId() {
        return R.layout.layout_coordinator_toolbar_scroll_view_invitation;
    }

    @Override
    public boolean shouldChangeToolbarBg() {
        return true;
    }

    @Override
    protected boolean willHideStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_coordinatortoolbar_activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                return;
            case R.id.right_menu_tv:
                openDrawer();
                return;
            case R.id.rules_faq:
                // The FAQ page address depends on whether ConfigService reports the debug service.
                NavigationUtil.getInstance().toWebView(this, ManagerRegistry.findManager(ConfigService.class).isDebugService() ? "https://invite-test.example/tt/yaoqing_faq.html" : "https://invite.example/tt/yaoqing_faq.html");
                return;
            case R.id.now_invite:
                StatisticsUtil.onEvent("event_invite_click", "立即分享");
                // Breaks out of the switch into the shared invite(null) call, which shares without
                // a preset platform.
                break;
            case R.id.redpack_image_real:
            case R.id.redpack_image_text:
                // State 0 claims the coupon instead of sharing, and a guest is sent to login; any
                // other case breaks to invite(null).
                if (this.packetState == 0) {
                    UiUtils.showLoading((Context) this);
                    ManagerRegistry.findManager(UserService.class).ObtainShareCoupon();
                    return;
                }
                if (ManagerRegistry.findManager(UserService.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(this, true);
                    return;
                }
                break;
            case R.id.invite_friend_share:
                StatisticsUtil.onEvent("event_invite_click", "朋友圈分享");
                invite(WechatMoments.NAME);
                return;
            case R.id.invite_friend_scan:
                StatisticsUtil.onEvent("event_invite_click", "QQ好友分享");
                invite(QQ.NAME);
                return;
            default:
                return;
        }
        // share without a preset platform
        invite(null);
    }

    private void invite(String platform) {
        // Packs this activity, the platform and the join point into InvitationInviteCall, so
        // CheckLoginAspect.requireLogin receives the whole invocation, whose body is
        // invite_aroundBody0.
        JoinPoint joinPoint = Factory.makeJP(inviteJoinPoint, this, this, platform);
        CheckLoginAspect.getInstance().requireLogin(new InvitationInviteCall(new Object[]{this, platform, joinPoint}).linkInvocation());
    }

    public static final void invite_aroundBody0(InvitationActivity invitationActivity, String platform, JoinPoint joinPoint) {
        // TextUtils.isEmpty covers both null and the empty string, so invite(null) opens the share
        // sheet with no preset platform; otherwise the named platform is set before showing. Both
        // paths build the sheet from the same content and pass the share URL twice.
        if (TextUtils.isEmpty(platform)) {
            ConfirmDialogFactory.createOnekeyShare(invitationActivity.getResources().getString(R.string.share_content), ConfirmDialogListenerFactory.getShareUrl(), ConfirmDialogListenerFactory.getShareUrl()).show(invitationActivity);
            return;
        }
        OnekeyShare share = ConfirmDialogFactory.createOnekeyShare(invitationActivity.getResources().getString(R.string.share_content), ConfirmDialogListenerFactory.getShareUrl(), ConfirmDialogListenerFactory.getShareUrl());
        share.setPlatform(platform);
        share.show(invitationActivity);
    }

    private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("InvitationActivity.java", InvitationActivity.class);
        // Describes invite as a method-execution join point that takes one String parameter named
        // platform and returns void.
        inviteJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("2", "invite", "com.fenrelor.syb.client.myself.InvitationActivity", "java.lang.String", "platform", "", "void"), 397);
    }

    private void openDrawer() {
        // A guest goes to login first. With invitees, the drawer opens at gravity 5 (right) and
        // that edge is unlocked; with data but no invitees, a dialog is shown instead. Before any
        // data arrives, nothing happens.
        if (ManagerRegistry.findManager(UserService.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(this, true);
        } else if (this.invitationInfo != null && this.invitationInfo.getInvitees() != null && this.invitationInfo.getInvitees().size() > 0) {
            this.drawerLayout.openDrawer(5);
            this.drawerLayout.setDrawerLockMode(0, 5);
        } else if (this.invitationInfo != null) {
            DialogFactory.createSimpleDialog(this, null, getString(R.string.no_invite_friend)).setCancelable(true).setMessage(17).getDialogFragment();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and leaves the screen only when the drawer is closed
        // or the layout is missing.
        if (this.drawerLayout == null || !this.drawerLayout.isDrawerOpen(this.drawerView)) {
            super.onBackPressed();
        } else {
            this.drawerLayout.closeDrawer(5);
        }
    }
}
