/*
 * Tests the wallet from the app's side: tapping the Mine tab's wallet row builds the page URL with
 * the access token, and the payment bridge, reached directly through
 * PaymentService.getOrderFromApp with the same parameters the page sends, creates a top-up on the
 * stub server and then reports the channel's outcome. Each test keeps every activity controller it
 * opens in a list, and closeScreens tears them down after the test. Top-ups are read straight from
 * the server state, where the amount is stored in fen.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.home.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.H5State;
import stubserver.State;
import unnamed.ManagerRegistry;
import unnamed.PaymentService;

/**
 * The wallet. Its page (pay history and top-up) is a web page; what the app does is the native payment
 * bridge the page calls: the pay order from the server, the pay SDK of the channel, and the outcome on the wallet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest {

    /**
     * Controllers opened by the current test, in opening order, so that closeScreens can pause,
     * stop and destroy them.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @After
    public void closeScreens() {
        // Tears the screens down newest first, then idles the main looper so that work posted
        // during teardown runs before the next test.
        for (int i = open.size() - 1; i >= 0; i--) {
            open.get(i).pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Mine tab's wallet row tapped: the screen it leads to. */
    private Intent tapWallet() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        open.add(home);
        home.get().findViewById(R.id.rl_tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the start queue left by setting up home, so the intent read below is the one the
        // wallet row starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.get().getIndexFragment(4).getView().findViewById(R.id.wallet_ll).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** What the wallet page asks the bridge to pay: a top-up of the amount (yuan) through the channel. */
    private static void pageAsksToPay(String channel, String yuan) {
        Map<String, String> params = new HashMap<>();
        params.put("payChannel", channel);
        params.put("cliPrice", yuan);
        ManagerRegistry.findManager(PaymentService.class).getOrderFromApp(params);
    }

    /**
     * Returns the last of the user's top-ups in the map's iteration order, or null if there is
     * none; the map is read while holding the lock on the server state.
     */
    private static H5State.TopUp lastTopUp(State.Account user) {
        H5State.TopUp last = null;
        synchronized (TestRAsstApplication.server().state) {
            for (H5State.TopUp t : TestRAsstApplication.server().state.h5.topUps.values()) {
                if (t.userId == user.userId) {
                    last = t;
                }
            }
        }
        return last;
    }

    @Test
    public void topUpThroughTheBridgeIsNotPaidAndTheWalletReloads() {
        String name = Accounts.signedIn();
        State.Account user = TestRAsstApplication.server().state.byName(name);
        Intent start = tapWallet();
        assertEquals(WalletActivity.class.getName(), start.getComponent().getClassName());
        // The page URL carries type=app and ends with the current access token, which the next
        // assertion compares with the token held by UserService.
        assertTrue(start.getStringExtra("url").startsWith("https://pay.example/tt/x_pay_history/index.html?type=app&accessToken="));
        assertTrue(start.getStringExtra("url").endsWith(ManagerRegistry.findManager(unnamed.UserService.class)
                .getAuthInfo().getAccessToken()));
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class, start).setup();
        open.add(wallet);

        // WeChat goes through the IPayNow plugin, which answers that nothing was paid
        pageAsksToPay("WECHAT", "30");
        Await.until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // The amount arrives as the text "30" yuan and is stored as 3000 fen, at 100 fen to the
        // yuan.
        assertEquals(3000, lastTopUp(user).fen);
        assertEquals("WECHAT", lastTopUp(user).payChannel);
        // An unfinished payment marks the wallet for a reload without closing it.
        assertTrue(wallet.get().needsRefresh);
        assertFalse(wallet.get().isFinishing());
        // coming back to the wallet reloads its page once
        wallet.pause().resume();
        assertFalse(wallet.get().needsRefresh);

        // Alipay's SDK does not pay either
        ShadowToast.reset();
        pageAsksToPay("ALIPAY", "12.5");
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // "12.5" yuan becomes 1250 fen, so a decimal amount is converted exactly.
        assertEquals(1250, lastTopUp(user).fen);
        assertEquals("ALIPAY", lastTopUp(user).payChannel);
        assertTrue(wallet.get().needsRefresh);
        // Neither attempt paid, so the balance on the server stays 0.
        assertEquals(0, user.balance);
    }

    @Test
    public void aTopUpOfNothingIsRefusedAndAGuestIsAskedToLogIn() {
        Accounts.signOut();
        // A guest's tap on the wallet row leads to the login screen rather than the wallet.
        assertEquals(LoginActivity.class.getName(), tapWallet().getComponent().getClassName());

        String name = Accounts.signedIn();
        State.Account user = TestRAsstApplication.server().state.byName(name);
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class, tapWallet()).setup();
        open.add(wallet);
        // A zero amount is refused before any order reaches the server, as lastTopUp returns null,
        // yet the wallet is still marked for reload.
        pageAsksToPay("ALIPAY", "0");
        Await.until(() -> "请输入充值金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, lastTopUp(user));
        assertTrue(wallet.get().needsRefresh);
    }
}
