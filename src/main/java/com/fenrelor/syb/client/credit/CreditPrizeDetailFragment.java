/*
 * Shows one credit-shop prize. It reads a prize id and cover URL from arguments, shows the cover
 * at once, then sends two requests: prize detail (501) and the user's saved shipping info (506).
 * Either reply may come first. loadUserAddr runs after each reply and copies name, phone and
 * address onto prizeInfo only once both exist. updateData fills prices, progress and the exchange
 * button state, then loads the description page into a web section created on first use. Clicks
 * pass through a single-click throttle, and menu clicks pass through a login check before the
 * address dialog opens. Event bus messages 5, 10 and 11 re-request or redraw; onCreate registers
 * for them and onDestroy removes the registration.
 */
package com.fenrelor.syb.client.credit;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.PrizeInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.dialog.PrizeReceivingInfoDialog;

import org.aspectj.runtime.reflect.Factory;
import unnamed.AddressSubmitHandler;
import unnamed.CheckLoginAspect;
import unnamed.CreditPrizeMenuClickAction;
import unnamed.CreditsApi;
import unnamed.EmptyToolbarMenu;
import unnamed.EventBus;
import unnamed.FragmentBackClickListener;
import unnamed.ImageLoader;
import unnamed.ManagerRegistry;
import unnamed.MenuItem;
import unnamed.MessageCallback;
import unnamed.PrizeInfoCallback;
import unnamed.ResourceUtil;
import unnamed.ScoreCenterClickListener;
import unnamed.ScoreTaskStateListener;
import unnamed.SingleClickAspect;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.ResponseEnvelope;
import unnamed.TextToolbarMenu;
import unnamed.UserService;
import unnamed.WebConfig;
import unnamed.WebSection;
import unnamed.WebViewFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;

/**
 * 积分商品兑换窗口
 */
public class CreditPrizeDetailFragment extends TextTitleBarFragment implements View.OnClickListener, MessageCallback {

    /**
     * Built once in the static initializer. onMenuItemClick and onClick use them to create their
     * join points.
     */
    private static JoinPoint.StaticPart menuItemClickStaticPart = null;
    private static JoinPoint.StaticPart clickStaticPart = null;

    private SimpleDraweeView coverImage;
    private TextView creditsText;
    private TextView priceText;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView pointsText;
    private TextView titleText;
    private TextView exchangeButton;
    private View loadingView;
    private ViewGroup rootView;
    private String coverUrl;//兑换商品封图 (用于网络加载前展示)
    private int prizeId;//兑换商品ID
    /**
     * Holds only the shipping fields from the 506 reply. Its other PrizeInfo fields are not read.
     */
    private PrizeInfo userAddrInfo;

    /**
     * Null until a 501 reply arrives, so click and menu handlers check it first.
     */
    public PrizeInfo prizeInfo;
    /**
     * Created lazily by chargeWebView and reused for every later description load.
     */
    private WebSection webSection;

    static {
        ajc$preClinit();
    }

    // 织入切面所需的连接点静态信息
    private static void ajc$preClinit() {
        // Describes the two intercepted methods (name, declaring class, parameter types and names,
        // return type) for the join points built at call time.
        Factory factory = new Factory("CreditPrizeDetailFragment.java", CreditPrizeDetailFragment.class);
        menuItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onMenuItemClick", "com.fenrelor.syb.client.credit.CreditPrizeDetailFragment",
                        "int:com.fenrelor.syb.app.toolbar.menu.MenuItem:android.view.View", "anchorMenuId:currentItem:targetView",
                        "", "void"), 258);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.credit.CreditPrizeDetailFragment", "android.view.View",
                        "v", "", "void"), 343);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();
        // Without arguments, prizeId stays 0 and coverUrl stays null, so no early cover is shown.
        if (extras != null) {
            prizeId = extras.getInt("extra_prize_id");
            coverUrl = extras.getString("extra_cover");
        }

        //注册回调
        EventBus.getInstance().register(5, this);
        EventBus.getInstance().register(10, this);
        EventBus.getInstance().register(11, this);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept because chargeWebView attaches the web section to this root.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_credit_prize_detail, container, false);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        coverImage = (SimpleDraweeView) view.findViewById(R.id.gameIcon);
        coverImage.setOnClickListener(this);

        creditsText = (TextView) view.findViewById(R.id.tv_need_credits);
        priceText = (TextView) view.findViewById(R.id.tv_market_price);
        progressBar = (ProgressBar) view.findViewById(R.id.credit_progress_bar);
        progressText = (TextView) view.findViewById(R.id.tv_progress);
        pointsText = (TextView) view.findViewById(R.id.tv_left_credits);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        exchangeButton = (TextView) view.findViewById(R.id.tv_exchange_btn);
        loadingView = view.findViewById(R.id.pb_loading);
        // The spinner stays visible until updateData receives a non-null prize.
        loadingView.setVisibility(View.VISIBLE);

        if (!StringUtil.isEmpty(coverUrl)) {
            // Shows the cover passed in by the caller before the detail reply arrives; updateData
            // later reloads it from getCoverOrigin.
            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(getContext(), coverUrl, coverImage);
        }

        requestData();//请求详情数据

        EventCenter.addHandlerWithSource(getActivity(), new ScoreTaskStateListener(this));
    }

    @Override
    public void onClick(View v) {
        // Does not run the click body directly. It routes through the throttle advice with the
        // aspect's shared last-click time.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClick_aroundBody3$advice(this, v, joinPoint, SingleClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClick_aroundBody3$advice(CreditPrizeDetailFragment fragment, View v, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        long currentTimeMillis = System.currentTimeMillis();
        // 距上次点击超过间隔才响应
        if (currentTimeMillis - SingleClickAspect.getLastClickTime(aspect) > SingleClickAspect.getClickInterval(aspect)) {
            SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
            onClick_aroundBody2(fragment, v, proceedingJoinPoint);
        }
    }

    /**
     * The cover opens the full-size image, and the exchange button logs an event and starts the
     * exchange. Both do nothing until prizeInfo is loaded.
     */
    private static final void onClick_aroundBody2(CreditPrizeDetailFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.gameIcon:
                if (fragment.prizeInfo != null) {
                    //查看大图
                    ManagerRegistry.findManager(ImageLoader.class).openBigImgPager(fragment.getActivity(), fragment.prizeInfo.getCoverOrigin());
                }
                break;
            case R.id.tv_exchange_btn:
                if (fragment.prizeInfo != null) {
                    StatisticsUtil.onEvent("click_exchange_prize", fragment.prizeInfo.getTitle());
                    //积分兑换
                    ManagerRegistry.findManager(CreditsApi.class).exchangePrize(fragment.getActivity(), fragment.prizeInfo);
                }
                break;
        }
    }

    /**
     * Both requests are sent together. Their replies are handled independently in
     * onRequestSuccessOnUI, in whatever order they arrive.
     */
    public final void requestData() {
        ManagerRegistry.findManager(CreditsApi.class).requestPrizeDetail(prizeId);
        ManagerRegistry.findManager(CreditsApi.class).requestUserAddr();
    }

    @Override public void onRequestSuccessOnUI(ResponseEnvelope response, int requestId) {
        super.onRequestSuccessOnUI(response, requestId);
        switch (requestId) {
            case 501:
                // This fragment is registered for message 10, so the post can come back to
                // onEventExchanged and redraw the same prize. A null reply skips the post, and
                // updateData ignores null.
                prizeInfo = (PrizeInfo) response.data;
                if (prizeInfo != null) EventBus.getInstance().post(10, prizeInfo);
                updateData(prizeInfo);
                break;
            case 506:
                // The address may arrive before the detail. Then loadUserAddr does nothing now,
                // and updateData applies it later.
                userAddrInfo = (PrizeInfo) response.data;
                loadUserAddr();
                break;
        }
    }

    private void loadUserAddr() {
        // Needs both replies. Whichever arrives second completes the copy, so the address dialog
        // opens prefilled.
        if (prizeInfo != null && userAddrInfo != null) {
            prizeInfo.setName(userAddrInfo.getName());
            prizeInfo.setPhoneNumber(userAddrInfo.getPhoneNumber());
            prizeInfo.setAddress(userAddrInfo.getAddress());
        }
    }

    private void updateData(PrizeInfo info) {
        if (info != null) {
            loadingView.setVisibility(View.GONE);
            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(getContext(), info.getCoverOrigin(), coverImage);

            //需要积分
            creditsText.setText(ResourceUtil.formatString(R.string.num_credit, info.getCredits()));
            //市场价
            priceText.setText(ResourceUtil.formatString(R.string.prize_market_price, info.getPrice()));
            // setFlags replaces all paint flags, leaving only anti-alias and strike-through, so
            // the market price shows crossed out.
            priceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            //剩余比例
            progressSet(info.getLeftPercent());
            //标题
            titleText.setText(info.getTitle());

            // Only a logged-in user with too few points takes this branch. For example, a prize
            // costing 500 with 300 user points gets the "not enough points" button, which leads to
            // the score center instead of exchanging.
            if (!ManagerRegistry.findManager(UserService.class).isGuest() &&
                    info.getCredits() > info.getUserPoints()) {
                //用户已登录且用户剩余积分小于商品所需积分
                pointsText.setText(ResourceUtil.getString(R.string.goto_finish_task));
                //积分不足
                exchangeButton.setText(ResourceUtil.getString(R.string.points_not_enough));
                exchangeButton.setSelected(false);
                exchangeButton.setOnClickListener(new ScoreCenterClickListener(this));
            } else {
                //用户剩余积分
                if (ManagerRegistry.findManager(UserService.class).isGuest()) {
                    pointsText.setText(ResourceUtil.formatString(R.string.num_credit, info.getCredits()));
                } else {
                    pointsText.setText(ResourceUtil.formatString(R.string.num_credit, info.getUserPoints()));
                }

                //立即兑换
                exchangeButton.setText(ResourceUtil.getString(R.string.exchange_immediately));
                //库存不足
                exchangeButton.setSelected(info.getLeftPercent() == 0);
                exchangeButton.setOnClickListener(
                        info.getLeftPercent() == 0 ? null : this);
            }

            // Covers the case where the address reply arrived before this detail.
            loadUserAddr();

            chargeWebView(info);
        }
    }

    private void chargeWebView(PrizeInfo data) {
        if (webSection == null) {
            // An empty Intent gives the web section its default configuration.
            Intent mIntent = new Intent();
            WebConfig webConfig = new WebConfig(mIntent);
            webSection = WebViewFactory.create(getActivity(), rootView, null, webConfig);
            webSection.hideScrollBar();
        }

        // Skips reloading when the description URL is unchanged, so refreshes and event redraws
        // don't reload the page.
        if (!StringUtil.isEmpty(webSection.getUrl()) &&
                webSection.getUrl().equals(data.getDescriptionUrl())) {
            //描述URL未变化，不重复加载
            return;
        }

        webSection.loadUrl(data.getDescriptionUrl());
    }

    /**
     * The same value drives both the bar and the completion text.
     */
    private void progressSet(int value) {
        progressBar.setProgress(value);
        progressText.setText(ResourceUtil.formatString(R.string.prize_exchange_completion, value));
    }

    /**
     * Runs the superclass menu handling first, then opens the address dialog with whatever
     * shipping fields prizeInfo holds. It ignores the id, so any menu item opens the dialog once
     * prizeInfo is loaded.
     */
    public static final void onMenuItemClick_aroundBody0(CreditPrizeDetailFragment fragment, int id, MenuItem item,
            View actionView, JoinPoint joinPoint) {
        fragment.super$onMenuItemClick(id, item, actionView);
        if (fragment.prizeInfo != null) {
            fragment.openAddressDialog(
                    fragment.prizeInfo.getName(), fragment.prizeInfo.getPhoneNumber(),
                    fragment.prizeInfo.getAddress(), new AddressSubmitHandler(fragment)
            );
        }
    }

    /**
     * Packs the fragment, boxed id, item, view and join point in the same order as the parameters
     * of onMenuItemClick_aroundBody0. It then hands the action to CheckLoginAspect.requireLogin
     * instead of running the body here.
     */
    @Override public void onMenuItemClick(int id, MenuItem item, View actionView) {
        JoinPoint joinPoint = Factory.makeJP(menuItemClickStaticPart, this, this,
                new Object[]{Conversions.intObject(id), item, actionView});
        CheckLoginAspect aspect = CheckLoginAspect.getInstance();
        Object[] args = {this, Conversions.intObject(id), item, actionView, joinPoint};
        aspect.requireLogin(new CreditPrizeMenuClickAction(args).linkInvocation());
    }

    private void openAddressDialog(String name, String phone, String address, PrizeInfoCallback callback) {
        PrizeReceivingInfoDialog mDialog = new PrizeReceivingInfoDialog();
        mDialog.setReceivingInfo(callback, name, phone, address);
        // Using the child fragment manager ties the dialog's lifetime to this fragment.
        mDialog.show(getChildFragmentManager(), null);
    }

    @Override protected TextToolbarMenu createToolBar(FragmentActivity activity) {
        return new EmptyToolbarMenu(activity);
    }

    @Override protected void configTitleBar(TextToolbarMenu titleBar) {
        titleBar.setNavigationClickListener(new FragmentBackClickListener(this));
        titleBar.setTitle("商品详情");
        // This item title is the menu entry whose click reaches the address dialog.
        titleBar.showItemTitle("收货信息");
    }

    @Override public void onResume() {
        super.onResume();
        StatisticsUtil.onPageResume(getContext(), myTag);
    }

    @Override public void onPause() {
        super.onPause();
        StatisticsUtil.onPagePause(getContext(), myTag);
    }

    /**
     * Redraws only for the prize shown here, so an exchange event for a different prize is
     * ignored.
     */
    public void onEventExchanged(PrizeInfo info) {
        if (prizeInfo != null && prizeInfo.isSamePrize(info)) {
            updateData(info);
        }
    }

    /**
     * Message ids match the three registrations in onCreate. Login and refresh both re-send the
     * two requests.
     */
    @Override public void call(Message msg) {
        switch (msg.what) {
            case 5:
                onLogin();
                break;
            case 10:
                onEventExchanged((PrizeInfo) msg.obj);
                break;
            case 11:
                onRefresh();
                break;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        //反注册
        EventBus.getInstance().unregister(this);
    }

    public void onLogin() {
        requestData();
    }

    public void onRefresh() {
        requestData();
    }

    /**
     * Lets the static menu body reach the superclass implementation, which a static method can't
     * call through super.
     */
    private void super$onMenuItemClick(int id, MenuItem item, View actionView) {
        super.onMenuItemClick(id, item, actionView);
    }
}
