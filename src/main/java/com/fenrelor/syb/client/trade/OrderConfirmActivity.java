/*
 * Shows the purchase confirmation screen for one inventory item, fills it from intent extras, then
 * fetches the user's deposit balance to decide how the price is split between balance and another
 * pay way. The confirm button either opens a pay-password dialog or requests an order, depending
 * on whether the balance is non-zero and the account has a pay password. Each request is given a
 * callback object holding this activity. The public methods requestPay, requestVerifyPayPassword,
 * requestUnlock, requestOrderResult, onPaySuccess, forwardAnyway, setupPayWay and notifyRefreshUi
 * are not called inside this class. These methods share balance, price, payWay and orderInfo. The
 * event listener is registered under the lock object in onCreate, and onDestroy removes it
 * together with any pending handler work.
 */
package com.fenrelor.syb.client.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.OrderInfo;
import com.fenrelor.syb.model.ProductDetailInfo;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.DialogFactory;
import unnamed.DialogBuilder;
import unnamed.EmptyOrderCallback;
import unnamed.ImageLoader;
import unnamed.ManagerRegistry;
import unnamed.OrderConfirmLogClickListener;
import unnamed.OrderConfirmLogClickListenerAlt;
import unnamed.OrderConfirmStatusCallback;
import unnamed.OrderPayWayCallback;
import unnamed.OrderPaymentEventListener;
import unnamed.OrderPaySpecialCallback;
import unnamed.OrderInfoCallback;
import unnamed.OrderResultPoller;
import unnamed.PasswordEditListener;
import unnamed.PayPasswordVerifyCallback;
import unnamed.PaySuccessHandler;
import unnamed.ResponseEnvelope;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.TextToolbarMenu;
import unnamed.PaymentService;
import unnamed.TradeService;
import unnamed.UiUtils;
import unnamed.UserService;

/**
 * 交易确认界面
 */
public class OrderConfirmActivity extends TextTitleBarActivity implements View.OnClickListener {
    private String title;
    private String description;
    private String gameName;
    private String coverUrl;
    /**
     * Read from the extra and replaced by the product detail refresh, then passed to the trade
     * result screen by forwardAnyway.
     */
    public int gameId;
    public String gameBundleId;
    public int price;

    private TextView balanceFeeText;
    private TextView payWayOneFeeText;
    private TextView payWayTwoFeeText;
    private TextView payWayOneBackground;
    private TextView payWayTwoBackground;

    /**
     * Selects the pay way shown by switchPayWay: 0 and 1 pick the first or second other pay way
     * for the remainder, and 2 means the balance alone covers the price.
     */
    public int payWay;
    /**
     * Used only as the source key for the EventCenter registration, so onDestroy can remove
     * exactly what onCreate added.
     */
    private final Object lock = new Object();

    private DialogBuilder passwordDialog;
    public PaySuccessHandler handler;
    public OrderResultPoller paySuccessRunnable;
    /**
     * Stays 0 until the deposit request sets it, so needPayPassword returns false before then.
     */
    public int balance = 0;
    public int inventoryId;
    /**
     * Must be set before requestUnlock runs, because that method reads its order ID.
     */
    public OrderInfo orderInfo;
    @Override
    protected void configTitleBar(TextToolbarMenu toolbar) {
        toolbar.setTitle("购买账号");
        toolbar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Missing extras leave ints at 0 and strings at null, and a price of 0 leaves the price
        // label untouched in initView.
        gameId = intent.getIntExtra("extra_game_id", 0);
        coverUrl = intent.getStringExtra("extra_inventory_cover_url");
        gameName = intent.getStringExtra("extra_game_name");
        title = intent.getStringExtra("extra_inventory_title");
        description = intent.getStringExtra("extra_inventory_desc");
        price = intent.getIntExtra("extra_inventory_price", 0);
        inventoryId = intent.getIntExtra("extra_inventory_id", 0);
        gameBundleId = intent.getStringExtra("extra_game_bundle_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getBalance();
        // The handler and poller are created after the views and the balance request start, and
        // before onPaySuccess can post the poller.
        handler = new PaySuccessHandler(this);
        paySuccessRunnable = new OrderResultPoller(this, (byte) 0);
        EventCenter.addHandlerWithSource(lock, new OrderPaymentEventListener(this));
    }

    private void initView() {
        ((TextView) findViewById(R.id.name)).setText(title);
        ((TextView) findViewById(R.id.description)).setText(description);
        ((TextView) findViewById(R.id.gameName)).setText(gameName);
        // A zero price skips the label, so after a refresh the previous text stays.
        if (price != 0){
            ((TextView) findViewById(R.id.price)).setText("￥" + StringUtil.formatPrice(price));
        }

        // A null or empty cover skips loading, so when a refresh sets coverUrl to "" the icon
        // loaded earlier stays visible.
        if (!TextUtils.isEmpty(coverUrl)) {
            ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(this,
                    coverUrl, (SimpleDraweeView) findViewById(R.id.icon));
        }

        findViewById(R.id.pay_way_one_container).setOnClickListener(this);
        findViewById(R.id.pay_way_two_container).setOnClickListener(this);
        findViewById(R.id.order_confirm_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.payment_desc)).setText(Html.fromHtml(getString(R.string.payment_info)));
        balanceFeeText = (TextView) findViewById(R.id.pay_way_balance);
        payWayOneFeeText = (TextView) findViewById(R.id.pay_way_one);
        payWayTwoFeeText = (TextView) findViewById(R.id.pay_way_two);
        payWayOneBackground = (TextView) findViewById(R.id.pay_way_one_background);
        payWayTwoBackground = (TextView) findViewById(R.id.pay_way_two_background);
    }

    /**
     * Shows the loading dialog and asks UserService for the user's deposit. setupPayWay is the
     * public step that uses the resulting balance.
     */
    private void getBalance() {
        UiUtils.showLoading(this);
        ManagerRegistry.findManager(UserService.class).requestUserDeposit(
                new OrderPayWayCallback(this, this));
    }

    /**
     * Example: balance 500 and price 300 hide the other pay ways and set payWay to 2. Balance 100
     * and price 300 show them and select way 0 for the remaining 200.
     */
    public final void setupPayWay() {
        findViewById(R.id.pay_way_container).setVisibility(View.VISIBLE);
        // Balance covers the whole price: no other pay way is offered
        if (balance >= price) {
            findViewById(R.id.pay_way_other_container).setVisibility(View.GONE);
            payWay = 2;
        } else {
            findViewById(R.id.pay_way_other_container).setVisibility(View.VISIBLE);
            payWay = 0;
        }
        switchPayWay();
    }

    /**
     * Case 2 only updates the balance line, because the other pay way container is hidden. Any
     * other payWay value changes nothing.
     */
    private void switchPayWay() {
        switch (payWay) {
            case 0:
                balanceFeeText.setText(getFee(balance));
                payWayOneFeeText.setText(getFee(price - balance));
                payWayTwoFeeText.setText("");
                payWayOneBackground.setBackgroundResource(R.drawable.ic_radio_select_red);
                payWayTwoBackground.setBackgroundResource(R.drawable.ic_radio_unselect);
                break;
            case 1:
                balanceFeeText.setText(getFee(balance));
                payWayTwoFeeText.setText(getFee(price - balance));
                payWayOneFeeText.setText("");
                payWayTwoBackground.setBackgroundResource(R.drawable.ic_radio_select_red);
                payWayOneBackground.setBackgroundResource(R.drawable.ic_radio_unselect);
                break;
            case 2:
                balanceFeeText.setText(getFee(price));
                break;
        }
    }

    public final void requestUnlock() {
        ManagerRegistry.findManager(TradeService.class).requestLockInventory(this,
                orderInfo.getOrderID(), new EmptyOrderCallback(this, this));
    }

    private void requestOrder() {
        // With a zero balance or no pay password set, the order is requested directly without the
        // dialog.
        if (needPayPassword()) {
            showPayPasswordDialog();
        } else {
            UiUtils.showLoading(this);
            ManagerRegistry.findManager(TradeService.class).requestOrder(this,
                    price, String.valueOf(inventoryId),
                    new OrderInfoCallback(this, this));
        }
    }

    public final void showPayPasswordDialog() {
        // The dialog is built once and reused, so each later confirmation tap only shows it again.
        if (passwordDialog == null) {
            passwordDialog = DialogFactory.createEditDialog(this, "请输入支付密码", "", "请输入6-16位支付密码", 0, 16, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "取消", "确认", new PasswordEditListener(this))
                    .setNegativeButton("取消", new OrderConfirmLogClickListenerAlt(this))
                    .setPositiveButton("确认", new OrderConfirmLogClickListener(this));
        }
        passwordDialog.show();
    }

    public final void requestPay(OrderInfo orderInfo) {
        UiUtils.showLoading(this);
        // The activity is registered with PaymentService before the pay request goes out, with the
        // payWay currently selected.
        ManagerRegistry.findManager(PaymentService.class).updatePaymentActivity(this);
        ManagerRegistry.findManager(TradeService.class).requestPay(this, orderInfo, payWay,
                new OrderPaySpecialCallback(this, this));
    }

    public final void requestVerifyPayPassword(String password, final OrderInfo orderInfo) {
        UiUtils.showLoading(this);
        ManagerRegistry.findManager(TradeService.class).requestVerifyPayPassword(this,
                password, new PayPasswordVerifyCallback(this, this));
    }

    /**
     * Starts a product detail request. The success branch for request code 46 below then reloads
     * the fields and the balance.
     */
    public final void notifyRefreshUi() {
        UiUtils.showLoading(this);
        ManagerRegistry.findManager(TradeService.class).requestProductDetail(this,
                String.valueOf(inventoryId));
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope result, int requestCode) {
        super.onRequestSuccessOnUI(result, requestCode);
        switch (requestCode) {
            // Copies the refreshed product into the fields, using the first material's picture as
            // the cover or "" when there are none. It then redraws the views and fetches the
            // balance again, so the pay way split is recomputed against the new price.
            case 46:
                ProductDetailInfo detail = (ProductDetailInfo) result.data;
                TradeGameInfo game = detail.getProduct();
                gameName = game.getGameName();
                title = game.getTitle();
                description = game.getDesc();
                price = game.getPrice();
                if (game.getMateriales() != null && game.getMateriales().size() > 0) {
                    coverUrl = game.getMateriales().get(0).getPicURL();
                } else {
                    coverUrl = "";
                }
                gameId = game.getGameID();
                initView();
                getBalance();
                break;
        }
    }

    private boolean needPayPassword() {
        // A password is required only when some balance is used and the logged-in account reports
        // having a pay password.
        return balance != 0 &&
                ManagerRegistry.findManager(UserService.class).getAuthInfo().getHasPayPassword();
    }

    /**
     * Prefixes the formatted amount with a minus sign, as in "-" followed by formatPrice(200) for
     * the 200 left to pay in the example above.
     */
    public String getFee(int fee) {
        return "-" + StringUtil.formatPrice(fee);
    }

    public final void onPaySuccess() {
        UiUtils.showLoading(this);
        // Runs the order result poller on the UI handler. onDestroy clears that handler, so
        // polling stops when the screen closes.
        handler.post(paySuccessRunnable);
    }

    public final void requestOrderResult(final String orderId) {
        ManagerRegistry.findManager(TradeService.class).requestOrderState(this,
                orderId, new OrderConfirmStatusCallback(this, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_way_one_container:
                payWay = 0;
                switchPayWay();
                break;
            case R.id.pay_way_two_container:
                payWay = 1;
                switchPayWay();
                break;
            case R.id.order_confirm_btn:
                requestOrder();
                break;
            default:
                break;
        }
    }

    public final void forwardAnyway() {
        // Dismisses the loading dialog first, so it does not outlive this screen's navigation to
        // the trade result.
        UiUtils.dismissLoadingDialog();
        NavigationUtil.getInstance().toTradeResult(this, gameId, gameBundleId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.removeSource(lock);
        // Passing null removes every pending callback and message, including the posted poller.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(this, logTag);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(this, logTag);
    }
}
