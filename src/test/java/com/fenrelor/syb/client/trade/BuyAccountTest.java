/*
 * Runs the buyer's side of the account market end to end. A seller's listing is put on the market
 * through Traders, and the buyer opens it from the trade tab's newest row, confirms the order and
 * pays with the wallet or an outside pay way. The test then checks both the screens and the
 * TradeState behind them. Every read of listings, orders or children holds the lock of
 * Traders.state(). Prices are kept at one hundred times the shown amount, so a 3000 listing shows
 * as "-30". After each test, closeScreens tears down the screens it opened.
 */
package com.fenrelor.syb.client.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.TradeState;

/** Buying an account, from the market through the order to the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyAccountTest {

    /**
     * Runs Traders.closeScreens after each test so screens one test opened do not carry into the
     * next.
     */
    @After
    public void closeScreens() {
        Traders.closeScreens();
    }


    /** The buyer taps the newest listing of the market and sees its detail. */
    private static ProductDetailActivity openNewestListing(TradeGameInfo expected) {
        HomeActivity home = Traders.open(HomeActivity.class, null);
        // Tapping the round tab shows the home screen's fragment at index 3, used as the trade
        // fragment.
        home.findViewById(R.id.rl_tab_round).performClick();
        Traders.idle();
        TradeFragment trade = (TradeFragment) home.getIndexFragment(3);
        // Waits for more than two rows, then skips leading rows of other types up to the first
        // TradeGameInfo, which must be the expected listing because the newest listing is listed
        // first.
        Await.until(() -> trade.getDataList().size() > 2);
        RecyclerView list = trade.getDataListView().getRecyclerView();
        int position = 0;
        while (!(trade.getDataList().get(position) instanceof TradeGameInfo)) {
            position++;
        }
        assertEquals(expected.getInventoryID(), ((TradeGameInfo) trade.getDataList().get(position)).getInventoryID());
        // the listing's price is part of the row that opens it
        assertTrue(Screens.tap(Traders.row(list, position).findViewById(R.id.tv_gift_position)));
        ProductDetailActivity detail = Traders.follow(ProductDetailActivity.class);
        // The detail is taken as loaded once it holds more than one row.
        Await.until(() -> detail.dataList.size() > 1);
        return detail;
    }

    /** The password dialog the order screen shows, with text typed in and confirmed. */
    private static void typePayPassword(OrderConfirmActivity order, String password) {
        // The password dialog is found in the order screen's content; idling after the confirm tap
        // lets the pay request it sends be answered before the caller checks.
        TTEditAlertStyleDialogFragment dialog = Traders.content(order, TTEditAlertStyleDialogFragment.class);
        ((EditText) dialog.getDialog().findViewById(R.id.cash_edit)).setText(password);
        dialog.getDialog().findViewById(R.id.tv_right).performClick();
        Traders.idle();
    }

    private static JsonObject listing(int id) {
        // Only the lookup holds the state lock; the returned JSON is read after it is released.
        synchronized (Traders.state()) {
            return Traders.state().trades.listings.get(id);
        }
    }

    private static TradeState.Order lastOrder(int inventoryId) {
        // Keeps the last order for the inventory met while iterating all orders, and returns null
        // when no order for it exists.
        TradeState.Order last = null;
        synchronized (Traders.state()) {
            for (TradeState.Order o : Traders.state().trades.orders.values()) {
                if (o.inventoryID == inventoryId) {
                    last = o;
                }
            }
        }
        return last;
    }

    @Test
    public void buyerPaysFromTheWalletWithThePayPassword() {
        State.Account seller = Traders.verifiedUser();
        TradeGameInfo onSale = Traders.onMarket(seller, "像素冒险 满级勇者", 3000);
        State.Account buyer = Traders.verifiedUser();
        // The buyer's wallet gets 5000 against a price of 3000, enough to pay without another way.
        TradeState.credit(Traders.state(), buyer.userId, 5000);

        ProductDetailActivity detail = openNewestListing(onSale);
        // The buy button container is shown here because the viewer is not the seller; the last
        // test checks the reverse.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_confirm_btn_container).getVisibility());
        detail.findViewById(R.id.order_confirm_btn).performClick();
        OrderConfirmActivity order = Traders.follow(OrderConfirmActivity.class);
        assertEquals("像素冒险 满级勇者", ((TextView) order.findViewById(R.id.name)).getText().toString());
        Await.until(() -> order.findViewById(R.id.pay_way_container).getVisibility() == View.VISIBLE);
        // the wallet holds enough: it alone pays the price
        assertEquals(View.GONE, order.findViewById(R.id.pay_way_other_container).getVisibility());
        // The price of 3000 is shown as "-30", the amount taken from the wallet.
        assertEquals("-30", ((TextView) order.findViewById(R.id.pay_way_balance)).getText().toString());

        order.findViewById(R.id.order_confirm_btn).performClick();
        Traders.idle();
        // a wrong pay password is refused and asked again
        typePayPassword(order, "wrong000");
        Await.until(() -> "支付密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // A refused password must not create any order for the listing.
        assertEquals(null, lastOrder(onSale.getInventoryID()));
        typePayPassword(order, Traders.PAY_PASSWORD);
        // The correct password ends with the order screen finishing, which leads to the result
        // screen.
        Await.until(order::isFinishing);

        TradeResultActivity result = Traders.follow(TradeResultActivity.class);
        assertEquals("去下载", ((TextView) result.findViewById(R.id.btn_play)).getText().toString());
        TradeState.Order paid = lastOrder(onSale.getInventoryID());
        // A paid order has status 2 and channel RCOIN, and its listing moves to status 5.
        assertEquals(2, paid.status);
        assertEquals("RCOIN", paid.payChannel);
        assertEquals(5, listing(onSale.getInventoryID()).get("status").getAsInt());
        // Buyer 5000 - 3000 = 2000; the seller receives the price less the order's fee.
        assertEquals(2000, buyer.balance);
        assertEquals(3000 - paid.fee, seller.balance);
        synchronized (Traders.state()) {
            // The listing's child account now has the buyer as its user.
            assertEquals(buyer.userId, Traders.state().trades.children.get(onSale.getChildUserID()).userID);
        }
    }

    @Test
    public void paymentByAlipayOrWechatIsNotMadeAndGivesTheListingBack() {
        State.Account seller = Traders.verifiedUser();
        TradeGameInfo onSale = Traders.onMarket(seller, "像素冒险 小号出售", 1500);
        // A second verified user is made but given no credit, so the wallet has nothing to pay
        // with.
        Traders.verifiedUser();

        ProductDetailActivity detail = openNewestListing(onSale);
        detail.findViewById(R.id.order_confirm_btn).performClick();
        OrderConfirmActivity order = Traders.follow(OrderConfirmActivity.class);
        Await.until(() -> order.findViewById(R.id.pay_way_container).getVisibility() == View.VISIBLE);
        // an empty wallet: Alipay (the first way) pays all of it
        assertEquals(View.VISIBLE, order.findViewById(R.id.pay_way_other_container).getVisibility());
        // The whole 1500 falls on the first way, shown as "-15".
        assertEquals("-15", ((TextView) order.findViewById(R.id.pay_way_one)).getText().toString());

        for (int way : new int[]{R.id.pay_way_one_container, R.id.pay_way_two_container}) {
            order.findViewById(way).performClick();
            // The toast is reset before each confirm, so the wait below can only be met by a toast
            // from this attempt.
            ShadowToast.reset();
            order.findViewById(R.id.order_confirm_btn).performClick();
            // the pay SDK answers that nothing was paid: the order is given up and the listing is back on the market
            Await.until(() -> ShadowToast.getTextOfLatestToast() != null && lastOrder(onSale.getInventoryID()) != null
                    && lastOrder(onSale.getInventoryID()).status == 3);
            // Alipay is the first pay way and WeChat the second, and each attempt's order records
            // its channel.
            assertEquals(way == R.id.pay_way_one_container ? "ALIPAY" : "WECHAT",
                    lastOrder(onSale.getInventoryID()).payChannel);
            // After each given-up order the listing is back at status 2, so the second way can try
            // again.
            assertEquals(2, listing(onSale.getInventoryID()).get("status").getAsInt());
        }
        // The order screen stays open after both failures.
        assertFalse(order.isFinishing());
    }

    @Test
    public void sellerCannotBuyTheirOwnListing() {
        State.Account seller = Traders.verifiedUser();
        TradeGameInfo onSale = Traders.onMarket(seller, "像素冒险 自己的号", 2000);
        ProductDetailActivity detail = openNewestListing(onSale);
        // The owner of the listing sees no buy button.
        assertEquals(View.GONE, detail.findViewById(R.id.order_confirm_btn_container).getVisibility());
    }
}
