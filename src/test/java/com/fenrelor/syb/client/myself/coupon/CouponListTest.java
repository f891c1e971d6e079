/*
 * Checks the coupon list reached from the Mine tab: a new user claims the new-user pack through
 * CouponApi, then the screen's unused tab lists both coupons with a count in its title and the
 * used tab shows its empty message; a guest is sent to sign in instead. Tabs are told apart by the
 * coupon_status argument of each CouponListFragment.
 */
package com.fenrelor.syb.client.myself.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.client.act.ActivitiesTabTest;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.widget.dialog.NewUserCouponPackTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CouponApi;
import unnamed.ManagerRegistry;
import unnamed.RequestCallback2;

/** The user's coupons from the Mine tab, in the unused, used and expired tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponListTest {

    /** The Mine tab's coupon row, tapped. */
    private static void tapCoupons() {
        // Builds the home screen, switches to the Mine tab, taps the coupon row and idles the main
        // looper so the started intent is queued.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.getIndexFragment(4).getView().findViewById(R.id.ll_tickets).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the fragment whose coupon_status argument matches status, or null if that tab has no
     * fragment yet.
     */
    private static CouponListFragment tab(CouponListActivity activity, String status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponListFragment && status.equals(f.getArguments().getString("coupon_status"))) {
                return (CouponListFragment) f;
            }
        }
        return null;
    }

    @Test
    public void theUsersCouponsAreListedByStatus() {
        NewUserCouponPackTest.signUp("mine");
        // the user claims the new-user pack: two coupons
        int[] code = {Integer.MIN_VALUE};
        ManagerRegistry.findManager(CouponApi.class).requestGetCoupon(803, new RequestCallback2(null) {
            @Override
            public void onResult(int c, String msg, Object... args) {
                code[0] = c;
            }
        });
        Await.until(() -> code[0] != Integer.MIN_VALUE);
        assertEquals(0, code[0]);

        tapCoupons();
        CouponListActivity activity = ActivitiesTabTest.follow(CouponListActivity.class);
        CouponListFragment unused = tab(activity, "UNUSED");
        Await.until(() -> unused.getDataList().size() == 2);
        RecyclerView list = unused.getDataListView().getRecyclerView();
        ActivitiesTabTest.layout(list);
        assertNotNull(Screens.withText(list, "全场满50减5"));
        assertNotNull(Screens.withText(list, "10元余额券"));
        // The first tab's title carries the count of unused coupons, here 2.
        assertEquals("可用代金券共2张", activity.slidingTabLayout.getTitleView(0).getText().toString());

        // nothing was spent yet
        ((View) activity.slidingTabLayout.getTitleView(1).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CouponListFragment used = tab(activity, "USED");
        // The used tab's view is created on demand, so the wait covers both the view and its
        // empty-list text.
        Await.until(() -> used.getView() != null && Screens.withText(used.getView(), "暂无已使用优惠券") != null);
        assertEquals(0, used.getDataList().size());
    }

    @Test
    public void aGuestIsAskedToSignIn() {
        NewUserCouponPackTest.signOut();
        tapCoupons();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
