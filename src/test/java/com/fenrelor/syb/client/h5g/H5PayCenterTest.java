package com.fenrelor.syb.client.h5g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.H5State;
import stubserver.State;
import unnamed.CouponApi;
import unnamed.ManagerRegistry;

/**
 * The pay centre an H5 game opens (h5g_pay: the game's order; mg_pay: a mini game's item),
 * paid with a coupon from the wallet, or handed to a third party that leaves it unpaid; the game is
 * told the outcome in its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H5PayCenterTest {

    private static final String CAT = "h5.example.catfishing";

    /** The game's pay call, as its page makes it: 6 yuan for 60 diamonds. */
    private static String order(String cpOrderId, String appKey, String child) {
        return "{\"payload\":\"" + CAT + "\",\"cpOrderId\":\"" + cpOrderId + "\",\"appKey\":\"" + appKey
                + "\",\"serverId\":\"1\",\"childUserId\":\"" + child + "\",\"cpFee\":\"600\",\"subject\":\"60钻石\","
                + "\"body\":\"60钻石\",\"exInfo\":\"\",\"cpCallbackUrl\":\"\"}";
    }

    /**
     * Claims the new-user pack (满50减5 and a 10 yuan balance coupon). The server tells the time in
     * whole seconds and a coupon is good from the moment it was claimed, so the player goes on a
     * second later.
     */
    private static void claimNewUserPack() {
        assertEquals(0, H5Play.call(cb -> ManagerRegistry.findManager(CouponApi.class).getGameCouponComposite(803, cb)));
        long claimed = System.currentTimeMillis();
        Await.until(() -> System.currentTimeMillis() - claimed >= 1000);
    }

    /** Logs the game in through its page and returns the child account id. */
    private static String child(H5gActivity game) throws Exception {
        JSONObject loggedIn = H5Play.js(game, "h5g_login", "{\"orientation\":0}");
        return String.valueOf(loggedIn.getJSONObject("data").getJSONArray("childAccounts").getJSONObject(0).getLong("childUserID"));
    }

    private static <F extends Fragment> F shown(H5gActivity game, Class<F> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : game.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The clickable row that shows this text. */
    private static View row(View root, String text) {
        View view = Screens.withText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static H5State.Order orderOf(String cpOrderId) {
        for (H5State.Order o : TestRAsstApplication.server().state.h5.orders.values()) {
            if (o.cpOrderID.equals(cpOrderId)) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void theGamesOrderIsPaidWithTheBalanceCouponAndTheGameIsTold() throws Exception {
        String name = H5Play.logIn("pay");
        claimNewUserPack();
        H5gActivity game = H5Play.play(1009, CAT);
        String child = child(game);

        String pay = H5Play.send(game, "CommonModule", "h5g_pay", order("cp-a1", "ak-catfish", child));
        Await.until(() -> shown(game, PayCenterFragment.class) != null);
        PayCenterFragment centre = shown(game, PayCenterFragment.class);
        View page = centre.getView();
        assertEquals("￥6", text(page, R.id.goods_price));
        Await.until(() -> "1张可用".equals(text(page, R.id.price_coupon)));
        assertEquals("￥6", text(page, R.id.remain_fee));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_wechat_pay).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_rcoin_pay).getVisibility());

        // the player picks the balance coupon: nothing is left to pay but from the wallet
        page.findViewById(R.id.btn_select_coupon).performClick();
        Await.until(() -> "选择优惠券".equals(text(page, R.id.tv_title_content)));
        row(page, "10元余额券").performClick();
        assertEquals("-￥10", text(page, R.id.price_coupon));
        assertEquals("￥0", text(page, R.id.remain_fee));
        page.findViewById(R.id.img_back).performClick();
        Await.until(() -> "支付中心".equals(text(page, R.id.tv_title_content)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_rcoin_pay).getVisibility());
        page.findViewById(R.id.btn_rcoin_pay).performClick();

        JSONObject told = H5Play.answer(game, pay);
        assertEquals(0, told.getInt("code"));
        assertFalse(centre.isAdded());
        H5State.Order paid = orderOf("cp-a1");
        State.Account account = TestRAsstApplication.server().state.byName(name);
        assertTrue(paid.paid);
        assertEquals(account.userId, paid.userId);
        assertEquals("RCOIN", paid.payChannel);
        assertFalse(paid.couponId.isEmpty());
        assertTrue(TestRAsstApplication.server().state.coupons.find(account.userId, paid.couponId).spendingTime > 0);
    }

    @Test
    public void aThirdPartyPaymentLeavesTheOrderUnpaidAndTheGameIsTold() throws Exception {
        H5Play.logIn("pay3");
        H5gActivity game = H5Play.play(1009, CAT);
        String child = child(game);

        // an order with the wrong AppKey is refused and the game told so
        assertEquals(-1100, H5Play.js(game, "h5g_pay", order("cp-b0", "ak-wrong", child)).getInt("code"));
        assertNull(orderOf("cp-b0"));

        String pay = H5Play.send(game, "CommonModule", "h5g_pay", order("cp-b1", "ak-catfish", child));
        Await.until(() -> shown(game, PayCenterFragment.class) != null);
        View page = shown(game, PayCenterFragment.class).getView();
        Await.until(() -> "无可用优惠券".equals(text(page, R.id.price_coupon)));
        // a second order while this one waits is refused
        H5Play.send(game, "CommonModule", "h5g_pay", order("cp-b2", "ak-catfish", child));
        assertEquals("请勿重复操作.", ShadowToast.getTextOfLatestToast());
        assertNull(orderOf("cp-b2"));

        // WeChat: the server hands the client order over, the payment does not go through
        page.findViewById(R.id.btn_wechat_pay).performClick();
        JSONObject told = H5Play.answer(game, pay);
        assertEquals(-1008, told.getInt("code"));
        assertNull(shown(game, PayCenterFragment.class));
        H5State.Order unpaid = orderOf("cp-b1");
        assertFalse(unpaid.paid);
        assertEquals("WECHAT", unpaid.payChannel);
    }

    @Test
    public void aMiniGameItemIsPaidInItsOwnPayCentre() throws Exception {
        String name = H5Play.logIn("mgpay");
        claimNewUserPack();
        H5gActivity game = H5Play.play(1009, CAT);
        String child = child(game);

        String pay = H5Play.send(game, "CommonModule", "mg_pay", "{\"orderNo\":\"mg-c1\",\"price\":\"300\","
                + "\"inventoryName\":\"道具礼包\",\"gameId\":1009,\"payType\":1,\"childrenId\":\"" + child + "\"}");
        Await.until(() -> shown(game, MGPayCenterFragment.class) != null);
        View page = shown(game, MGPayCenterFragment.class).getView();
        assertEquals("￥3", text(page, R.id.goods_price));
        Await.until(() -> "1张可用".equals(text(page, R.id.price_coupon)));
        page.findViewById(R.id.btn_select_coupon).performClick();
        Await.until(() -> "选择优惠券".equals(text(page, R.id.tv_title_content)));
        row(page, "10元余额券").performClick();
        page.findViewById(R.id.img_back).performClick();
        Await.until(() -> page.findViewById(R.id.btn_rcoin_pay).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.btn_rcoin_pay).performClick();

        assertEquals(0, H5Play.answer(game, pay).getInt("code"));
        H5State.Order paid = orderOf("mg-c1");
        assertTrue(paid.paid);
        assertEquals(300, paid.fee);
        assertEquals(TestRAsstApplication.server().state.byName(name).userId, paid.userId);
        assertEquals(Long.parseLong(child), paid.childUserId);
    }
}
