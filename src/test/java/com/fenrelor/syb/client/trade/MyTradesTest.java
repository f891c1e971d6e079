/*
 * Covers the trade tab's counts row for the signed-in user. The selling count leads to the
 * seller's listings, where repricing and taking down go through confirm dialogs. The bought count
 * leads to the buyer's bought list and an order's detail. Each test sets up a listing or purchase
 * through Traders, walks the screens, and checks the rows against the listing JSON and orders in
 * TradeState, read under the lock of Traders.state(). Screens opened in a test are closed after it
 * by closeScreens.
 */
package com.fenrelor.syb.client.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeUserInfo;
import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.TradeState;
import unnamed.MySoldInventoriesPagerAdapter;

/** My trades — what I sell (reprice, take down), what I bought and its order detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyTradesTest {

    @After
    public void closeScreens() {
        // Runs Traders.closeScreens after each test so its screens do not leak into the next.
        Traders.closeScreens();
    }


    /** The trade tab's counts row of the signed-in user, one of whose areas is tapped. */
    private static void tapCount(int area, String expectedCount, int countView) {
        HomeActivity home = Traders.open(HomeActivity.class, null);
        home.findViewById(R.id.rl_tab_round).performClick();
        Traders.idle();
        // The round tab shows the home screen's fragment at index 3, the trade fragment.
        TradeFragment trade = (TradeFragment) home.getIndexFragment(3);
        // The counts row is the trade list's first row, a TradeUserInfo, so the wait needs the
        // list loaded and that row first.
        Await.until(() -> !trade.getDataList().isEmpty() && trade.getDataList().get(0) instanceof TradeUserInfo);
        View counts = Traders.row(trade.getDataListView().getRecyclerView(), 0);
        // Checks the count shown in countView before tapping area, so a wrong count fails before
        // any navigation.
        assertEquals(expectedCount, ((TextView) counts.findViewById(countView)).getText().toString());
        counts.findViewById(area).performClick();
    }

    private static JsonObject listing(int id) {
        // Only the lookup holds the state lock; the JSON is read after.
        synchronized (Traders.state()) {
            return Traders.state().trades.listings.get(id);
        }
    }

    /** The dialog the screen shows on top, its button tapped. */
    private static void confirm(NormalActivity page, String typed) {
        // Idling first lets a dialog shown by the caller's click be added before it is looked up.
        Traders.idle();
        TTAlertStyleDialogFragment dialog = Traders.content(page, TTAlertStyleDialogFragment.class);
        // A null text means the dialog is only confirmed, as for taking down a listing.
        if (typed != null) {
            ((EditText) dialog.getDialog().findViewById(R.id.cash_edit)).setText(typed);
        }
        dialog.getDialog().findViewById(R.id.tv_right).performClick();
        Traders.idle();
    }

    @Test
    public void sellerRepricesAndTakesDownTheirListing() {
        State.Account seller = Traders.verifiedUser();
        TradeGameInfo onSale = Traders.onMarket(seller, "像素冒险 改价下架", 3000);
        // With one listing on the market the selling count reads "1".
        tapCount(R.id.layout_trade_getting, "1", R.id.tv_trade_getting);
        NormalActivity page = Traders.follow(NormalActivity.class);
        Traders.content(page, MySoldInventoriesFragment.class);
        ViewPager pager = (ViewPager) page.findViewById(R.id.vp_content);
        // the "selling" tab is chosen
        assertEquals(1, pager.getCurrentItem());
        MySoldInventoryListFragment selling = (MySoldInventoryListFragment)
                ((MySoldInventoriesPagerAdapter) pager.getAdapter()).getItem(1);
        Await.until(() -> selling.getDataList().size() == 1);
        RecyclerView list = selling.getDataListView().getRecyclerView();
        View row = Traders.row(list, 0);
        assertEquals("审核通过", ((TextView) row.findViewById(R.id.txt_order_status_tip)).getText().toString());
        // The stored 3000 shows as "￥30".
        assertEquals("￥30", ((TextView) row.findViewById(R.id.tv_gift_position)).getText().toString());

        // a price of 5 yuan or less is refused
        row.findViewById(R.id.txt_update_price).performClick();
        confirm(page, "5");
        // The stored price stays 3000 after the refusal.
        assertEquals("卖出价格不能小于5元，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(3000, listing(onSale.getInventoryID()).get("price").getAsInt());

        // The row is fetched again because the list may have been rebound since it was first read.
        Traders.row(list, 0).findViewById(R.id.txt_update_price).performClick();
        confirm(page, "45");
        // "45" typed is stored as 4500; the wait needs both the stored listing and the list's own
        // item updated.
        Await.until(() -> listing(onSale.getInventoryID()).get("price").getAsInt() == 4500
                && ((TradeGameInfo) selling.getDataList().get(0)).getPrice() == 4500);
        // Idling lets the rebound row show the new price before its text is read.
        Traders.idle();
        assertEquals("￥45", ((TextView) Traders.row(list, 0).findViewById(R.id.tv_gift_position)).getText().toString());

        Traders.row(list, 0).findViewById(R.id.txt_down_shelves).performClick();
        confirm(page, null);
        // Taken down, the listing reaches status 6 and leaves the selling list.
        Await.until(() -> listing(onSale.getInventoryID()).get("status").getAsInt() == 6 && selling.getDataList().isEmpty());
    }

    @Test
    public void buyerSeesWhatTheyBoughtAndItsOrder() {
        State.Account seller = Traders.verifiedUser();
        TradeGameInfo onSale = Traders.onMarket(seller, "像素冒险 已购", 1200);
        State.Account buyer = Traders.verifiedUser();
        // The buyer gets exactly the price of 1200, and buyWithWallet completes the purchase with
        // it.
        TradeState.credit(Traders.state(), buyer.userId, 1200);
        Traders.buyWithWallet(onSale);

        // With one purchase the bought count reads "1".
        tapCount(R.id.layout_trade_sale, "1", R.id.tv_trade_sale);
        NormalActivity page = Traders.follow(NormalActivity.class);
        MyBoughtInventoriesFragment bought = Traders.content(page, MyBoughtInventoriesFragment.class);
        Await.until(() -> bought.getDataList().size() == 1);
        View row = Traders.row(bought.getDataListView().getRecyclerView(), 0);
        assertEquals("交易完成", ((TextView) row.findViewById(R.id.txt_order_status_tip)).getText().toString());
        assertEquals("像素冒险 已购", ((TextView) row.findViewById(R.id.tv_each_gift_code)).getText().toString());

        row.findViewById(R.id.flt_order_info).performClick();
        NormalActivity detailPage = Traders.follow(NormalActivity.class);
        OrderDetailFragment detail = Traders.content(detailPage, OrderDetailFragment.class);
        // The detail is taken as loaded at four rows, and its first row shows the order.
        Await.until(() -> detail.getDataList().size() == 4);
        View order = Traders.row(detail.getDataListView().getRecyclerView(), 0);
        TradeState.Order paid = null;
        synchronized (Traders.state()) {
            for (TradeState.Order o : Traders.state().trades.orders.values()) {
                // Picks the order with status 2 for this listing, the status a wallet purchase
                // leaves, as BuyAccountTest checks.
                if (o.inventoryID == onSale.getInventoryID() && o.status == 2) {
                    paid = o;
                }
            }
        }
        assertEquals(paid.orderID, ((TextView) order.findViewById(R.id.order_id)).getText().toString());
        // Seen by the buyer, the detail labels the other side "卖家：" and names the seller.
        assertEquals("卖家：", ((TextView) order.findViewById(R.id.buyer_or_seller)).getText().toString());
        assertEquals(seller.username, ((TextView) order.findViewById(R.id.user_name)).getText().toString());
        assertEquals("交易成功", ((TextView) order.findViewById(R.id.status)).getText().toString());
        // the buyer now holds the account's secondary password
        assertEquals("sp" + onSale.getChildUserID(), ((TextView) order.findViewById(R.id.secondaryPsw)).getText().toString());
        assertTrue(order.findViewById(R.id.secondaryPsw).getVisibility() == View.VISIBLE);
    }
}
