package com.fenrelor.syb.client.h5g;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.model.CouponInfo;
import com.fenrelor.syb.model.PayInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CouponApi;
import unnamed.CouponItem;
import unnamed.DialogFactory;
import unnamed.DialogBuilder;
import unnamed.H5GameService;
import unnamed.MGPayCouponAdapter;
import unnamed.ManagerRegistry;
import unnamed.PayCenterBackKeyListener;
import unnamed.PayCenterClickLogger;
import unnamed.PayCenterDismissLogger;
import unnamed.PayCenterEditListener;
import unnamed.PayCenterFadeInListener;
import unnamed.PayCenterFadeOutListener;
import unnamed.PayCenterOrderCallback;
import unnamed.PayCenterPasswordCallback;
import unnamed.ResponseEnvelope;
import unnamed.StringUtil;
import unnamed.CompletionEnvelope;
import unnamed.FailureEnvelope;
import unnamed.TradeService;
import unnamed.UiUtils;
import unnamed.UserService;

/**
 * Pay center of a mini game: shows the price, the coupon chosen and how much the wallet covers,
 * and pays the rest by WeChat or Alipay, or all of it from the wallet (RCOIN). Spending wallet
 * money asks for the pay password first when the account has one. The game learns the outcome
 * through H5GameService; closing the pay center with the order still pending cancels it.
 * <p>
 * Page state 0 is the pay page; 1 is the coupon page, laid over it with a fade.
 */
public class MGPayCenterFragment extends DialogFragment implements View.OnClickListener, IRequestResultEvent {

    /**
     * Set by the caller before show.
     */
    public PayInfo payInfo;
    private String childrenId;

    private int pageState;
    private boolean pageAnimating;
    private CouponInfo selectedCoupon;
    private int usableCouponCount;
    private MGPayCouponAdapter couponAdapter;
    private DialogBuilder passwordDialog;

    private View backView;
    private TextView titleView;
    private View couponPage;
    private TextView noCouponTip;
    private TextView priceView;
    private TextView couponView;
    private View walletContainer;
    private TextView walletView;
    private TextView remainView;
    private View wechatPayButton;
    private View alipayButton;
    private View rcoinPayButton;

    public static void backToPayPage(MGPayCenterFragment fragment) {
        if (fragment.pageState == 0 || fragment.pageAnimating) {
            return;
        }
        fragment.pageAnimating = true;
        fragment.couponPage.animate().alpha(0f).setDuration(200L).setListener(new PayCenterFadeOutListener(fragment));
    }

    public static void setSelectedCoupon(MGPayCenterFragment fragment, CouponInfo coupon) {
        fragment.selectedCoupon = coupon;
    }

    /**
     * Price minus coupon is what is due; the wallet covers as much of it as it can and the rest is
     * left for WeChat or Alipay. With nothing left, only the wallet button is offered.
     */
    public static void updatePayAmount(MGPayCenterFragment fragment) {
        long priceFen = fragment.getPriceFen();
        long dueFen = fragment.getDueFen();
        long walletFen = fragment.getWalletUsedFen();
        long remainFen = dueFen - walletFen;
        fragment.priceView.setText("￥" + StringUtil.formatAmount(priceFen));
        if (fragment.selectedCoupon != null) {
            fragment.couponView.setText("-￥" + StringUtil.formatAmount(fragment.selectedCoupon.getAmount()));
        } else if (fragment.usableCouponCount > 0) {
            fragment.couponView.setText(fragment.usableCouponCount + "张可用");
        } else {
            fragment.couponView.setText("无可用优惠券");
        }
        fragment.walletContainer.setVisibility(walletFen > 0 ? View.VISIBLE : View.GONE);
        fragment.walletView.setText("-￥" + StringUtil.formatAmount(walletFen));
        fragment.remainView.setText("￥" + StringUtil.formatAmount(remainFen));
        fragment.rcoinPayButton.setVisibility(remainFen == 0 ? View.VISIBLE : View.GONE);
        fragment.wechatPayButton.setVisibility(remainFen == 0 ? View.GONE : View.VISIBLE);
        fragment.alipayButton.setVisibility(remainFen == 0 ? View.GONE : View.VISIBLE);
    }

    public static void finishPageAnimation(MGPayCenterFragment fragment) {
        fragment.pageAnimating = false;
    }

    /**
     * The coupon page is only on screen in state 1; the back arrow and the title follow the state.
     */
    public static void setPageState(MGPayCenterFragment fragment, int state) {
        fragment.pageState = state;
        if (state == 0) {
            fragment.couponPage.setVisibility(View.GONE);
            fragment.backView.setVisibility(View.INVISIBLE);
            fragment.titleView.setText("支付中心");
        } else {
            fragment.backView.setVisibility(View.VISIBLE);
            fragment.titleView.setText("选择优惠券");
        }
    }

    public static PayInfo getPayOrder(MGPayCenterFragment fragment) {
        return fragment.payInfo;
    }

    public static int getPageState(MGPayCenterFragment fragment) {
        return fragment.pageState;
    }

    /**
     * The answer comes to PayCenterPasswordCallback, which pays on a right password.
     */
    public static void checkPassword(MGPayCenterFragment fragment, String password) {
        UiUtils.showLoading(fragment.getActivity());
        ManagerRegistry.findManager(TradeService.class).requestVerifyPayPassword(fragment.getActivity(), password,
                new PayCenterPasswordCallback(fragment, fragment));
    }

    /**
     * After a wrong password the same password dialog is shown again.
     */
    public static void resetPasswordInput(MGPayCenterFragment fragment) {
        fragment.showPayPasswordDialog();
    }

    /**
     * Sends the payment; PayCenterOrderCallback finishes a wallet payment or hands a WeChat or
     * Alipay order to the client payment.
     */
    public static void payByChannel(MGPayCenterFragment fragment, String payChannel) {
        UiUtils.showLoading(fragment.getActivity());
        PayInfo payInfo = fragment.payInfo;
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", payInfo.getOrderNo());
        params.put("gameId", String.valueOf(payInfo.getGameId()));
        params.put("childUserId", fragment.childrenId);
        params.put("inventoryName", payInfo.getInventoryName());
        params.put("type", String.valueOf(payInfo.getType()));
        params.put("cliPrice", StringUtil.formatAmount(fragment.getPriceFen()));
        params.put("couponId", fragment.selectedCoupon == null ? "" : fragment.selectedCoupon.getId());
        params.put("payChannel", payChannel);
        ManagerRegistry.findManager(H5GameService.class).mgOrderPay(params, new PayCenterOrderCallback(fragment, fragment, payChannel));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        childrenId = getArguments().getString("key_children_id");
        EventCenter.addHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sdk_fragment_paycenter, container, false);
        backView = view.findViewById(R.id.img_back);
        titleView = (TextView) view.findViewById(R.id.tv_title_content);
        couponPage = view.findViewById(R.id.container_pay_coupon);
        noCouponTip = (TextView) view.findViewById(R.id.tip_no_coupon);
        priceView = (TextView) view.findViewById(R.id.goods_price);
        couponView = (TextView) view.findViewById(R.id.price_coupon);
        walletContainer = view.findViewById(R.id.container_wallet);
        walletView = (TextView) view.findViewById(R.id.price_wallet);
        remainView = (TextView) view.findViewById(R.id.remain_fee);
        wechatPayButton = view.findViewById(R.id.btn_wechat_pay);
        alipayButton = view.findViewById(R.id.btn_alipay);
        rcoinPayButton = view.findViewById(R.id.btn_rcoin_pay);
        ListView couponList = (ListView) view.findViewById(R.id.list_select_coupon);
        couponAdapter = new MGPayCouponAdapter(this, getActivity());
        couponList.setAdapter(couponAdapter);

        backView.setOnClickListener(this);
        view.findViewById(R.id.img_close).setOnClickListener(this);
        view.findViewById(R.id.btn_select_coupon).setOnClickListener(this);
        wechatPayButton.setOnClickListener(this);
        alipayButton.setOnClickListener(this);
        rcoinPayButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageState(this, 0);
        updatePayAmount(this);
        // The user's unused coupons come back as request 31 in onRequestSuccess.
        ManagerRegistry.findManager(CouponApi.class).requestUserCouponList("UNUSED");
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new PayCenterBackKeyListener(this));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                backToPayPage(this);
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_select_coupon:
                showCouponPage();
                break;
            case R.id.btn_wechat_pay:
                onPayWayClick("WECHAT");
                break;
            case R.id.btn_alipay:
                onPayWayClick("ALIPAY");
                break;
            case R.id.btn_rcoin_pay:
                onPayWayClick("RCOIN");
                break;
            default:
                break;
        }
    }

    /**
     * Closing with the order still pending reports -1008 to the game; after a result has been
     * reported the order is no longer pending and this does nothing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ManagerRegistry.findManager(H5GameService.class).userCancelPay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.removeHandler(this);
    }

    @Override
    public void onRequestSuccess(ResponseEnvelope envelope) {
        if (isAdded() && envelope.request.getTag() == 31
                && "UNUSED".equals(envelope.request.getParams().get("status"))) {
            setCoupons((List<CouponInfo>) envelope.data);
        }
    }

    @Override
    public void onRequestFailure(FailureEnvelope envelope) {
    }

    @Override
    public void onRequestCompleted(CompletionEnvelope envelope) {
    }

    private void showCouponPage() {
        if (pageState != 0 || pageAnimating) {
            return;
        }
        pageAnimating = true;
        couponPage.setAlpha(0f);
        couponPage.setVisibility(View.VISIBLE);
        couponPage.animate().alpha(1f).setDuration(200L).setListener(new PayCenterFadeInListener(this));
    }

    /**
     * The pay channel is kept on the pay order, so a right password pays through it.
     */
    private void onPayWayClick(String payChannel) {
        payInfo.setPayChannel(payChannel);
        if (getWalletUsedFen() > 0
                && ManagerRegistry.findManager(UserService.class).getAuthInfo().getHasPayPassword()) {
            showPayPasswordDialog();
        } else {
            payByChannel(this, payChannel);
        }
    }

    /**
     * Built once and shown again after a wrong password; input is masked, 6 to 16 characters.
     */
    private void showPayPasswordDialog() {
        if (passwordDialog == null) {
            passwordDialog = DialogFactory.createEditDialog(getActivity(), "请输入支付密码", "", "请输入6-16位支付密码", 0, 16,
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "取消", "确认", new PayCenterEditListener(this))
                    .setNegativeButton("取消", new PayCenterDismissLogger(this))
                    .setPositiveButton("确认", new PayCenterClickLogger(this));
        }
        passwordDialog.show();
    }

    /**
     * Usable coupons (type 2) come first under the header that clears the choice; the others
     * (type 3) follow the footer and cannot be chosen.
     */
    private void setCoupons(List<CouponInfo> coupons) {
        List<CouponItem> usable = new ArrayList<>();
        List<CouponItem> unusable = new ArrayList<>();
        if (coupons != null) {
            for (CouponInfo coupon : coupons) {
                CouponItem item = new CouponItem();
                item.couponInfo = coupon;
                item.itemType = isUsable(coupon) ? 2 : 3;
                (item.itemType == 2 ? usable : unusable).add(item);
            }
        }
        couponAdapter.coupons.clear();
        if (!usable.isEmpty()) {
            CouponItem header = new CouponItem();
            header.itemType = 0;
            couponAdapter.coupons.add(header);
            couponAdapter.coupons.addAll(usable);
        }
        if (!unusable.isEmpty()) {
            CouponItem footer = new CouponItem();
            footer.itemType = 1;
            couponAdapter.coupons.add(footer);
            couponAdapter.coupons.addAll(unusable);
        }
        usableCouponCount = usable.size();
        couponAdapter.notifyDataSetChanged();
        noCouponTip.setVisibility(couponAdapter.coupons.isEmpty() ? View.VISIBLE : View.GONE);
        updatePayAmount(this);
    }

    /**
     * A coupon fits when it is for this game (or for all games), its threshold is reached by the
     * price (balance coupons have none) and the server time is inside its dates.
     */
    private boolean isUsable(CouponInfo coupon) {
        if (!"BALANCE_COUPON".equals(coupon.getType()) && coupon.getLimitAmount() > getPriceFen()) {
            return false;
        }
        long now = payInfo.getServerTime();
        if (now < coupon.getEffectiveDate() || now > coupon.getExpiryDate()) {
            return false;
        }
        if (StringUtil.isEmpty(coupon.getGameIds())) {
            return true;
        }
        for (String gameId : coupon.getGameIds().split(",")) {
            if (gameId.trim().equals(String.valueOf(payInfo.getGameId()))) {
                return true;
            }
        }
        return false;
    }

    private long getPriceFen() {
        return Math.round(payInfo.getCliPrice() * 100);
    }

    /**
     * What is still due after the coupon, never below zero.
     */
    private long getDueFen() {
        long due = getPriceFen() - (selectedCoupon == null ? 0 : selectedCoupon.getAmount());
        return due < 0 ? 0 : due;
    }

    private long getWalletUsedFen() {
        return Math.min(Math.round(payInfo.getWallet() * 100), getDueFen());
    }
}
