package com.fenrelor.syb.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.CouponState;
import stubserver.State;
import unnamed.CouponApi;
import unnamed.ManagerRegistry;
import unnamed.RequestCallback2;
import unnamed.UserService;

/**
 * The new-user coupon pack (the GIFT_PACKS activity) the home screen offers, its claim behind the login check
 * and the dialog that leads to the user's coupons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewUserCouponPackTest {

    /** Signs up a new account through the app (user name and password), which signs it in. */
    public static String signUp(String prefix) {
        String name = prefix + Long.toString(System.nanoTime(), 36);
        int[] code = {Integer.MIN_VALUE};
        ManagerRegistry.findManager(UserService.class).register(1, name, "pass1234", "", new RequestCallback2(null) {
            @Override
            public void onResult(int c, String msg, Object... args) {
                code[0] = c;
            }
        });
        Await.until(() -> code[0] != Integer.MIN_VALUE);
        assertEquals(0, code[0]);
        assertFalse(ManagerRegistry.findManager(UserService.class).isGuest());
        return name;
    }

    /** Signs out whoever an earlier start left signed in. */
    public static void signOut() {
        UserService users = ManagerRegistry.findManager(UserService.class);
        if (!users.isGuest()) {
            users.logout(null);
            Await.until(users::isGuest);
        }
    }

    public static List<CouponState.Coupon> couponsOf(String name) {
        State state = TestRAsstApplication.server().state;
        State.Account account = state.byName(name);
        synchronized (state) {
            return new ArrayList<>(state.coupons.claims.getOrDefault(account.userId, new ArrayList<>()));
        }
    }

    private static GameListFragment feed(HomeActivity home) {
        return (GameListFragment) home.getIndexFragment(0);
    }

    /**
     * The pack's popup: shown by the start-up chain the first time the app sees the activity, afterwards behind
     * the floating gift icon on the feed.
     */
    public static FirstLaunchCouponDialog openPack(HomeActivity home) {
        Await.until(() -> FirstLaunchDialogTest.couponPackOffered(home));
        if (FirstLaunchDialogTest.shown(home, FirstLaunchCouponDialog.class) == null) {
            feed(home).giftPkgIcon.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        FirstLaunchCouponDialog popup = FirstLaunchDialogTest.shown(home, FirstLaunchCouponDialog.class);
        assertNotNull(popup);
        return popup;
    }

    @Test
    public void aNewUserClaimsThePackAndIsLedToTheirCoupons() {
        String name = signUp("pack");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FirstLaunchCouponDialog popup = openPack(home);
        popup.getView().findViewById(R.id.btn_dialog_coupon_all).performClick();
        Await.until(() -> FirstLaunchDialogTest.shown(home, GetCouponPkgDialog.class) != null);

        // the server handed out both coupons of the pack
        List<CouponState.Coupon> coupons = couponsOf(name);
        assertEquals(2, coupons.size());
        for (CouponState.Coupon c : coupons) {
            assertEquals(803, c.actId);
            assertEquals("UNUSED", c.status());
        }

        FirstLaunchDialogTest.shown(home, GetCouponPkgDialog.class).getView().findViewById(R.id.btn_get_coupon_pkg).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aGuestMustSignInAndAClaimedPackIsOfferedNoMore() {
        signOut();
        // the login check finds the screen in front through App, which a device binds at process start
        App.getAppContext();
        HomeActivity guestHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openPack(guestHome).getView().findViewById(R.id.btn_dialog_coupon_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(FirstLaunchDialogTest.shown(guestHome, GetCouponPkgDialog.class));

        // signing in lets the waiting claim go on
        String name = signUp("pack");
        Await.until(() -> FirstLaunchDialogTest.shown(guestHome, GetCouponPkgDialog.class) != null);
        assertEquals(2, couponsOf(name).size());

        // the next start finds the pack claimed: neither the popup nor the icon
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Await.until(() -> ManagerRegistry.findManager(CouponApi.class).getLastCouponActInfo().isGained());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FirstLaunchDialogTest.shown(home, FirstLaunchCouponDialog.class));
        assertFalse(feed(home).giftPkgIcon.getVisibility() == View.VISIBLE);
        assertTrue(couponsOf(name).size() == 2);
    }
}
