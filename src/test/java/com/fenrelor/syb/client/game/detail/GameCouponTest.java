/*
 * Drives the game coupon screens in Robolectric. A signed-up user claims one row of a game's
 * coupon list and then a whole activity from its detail screen. A guest tapping a booking coupon
 * is sent to login first. Each test builds HomeActivity, navigates through NavigationUtil and
 * resolves the opened fragment with screen. It then checks both the button the user sees and the
 * coupons the server records for the user through ruleIds. claimButtons lays the list out each
 * time it is called, so it is called again after every claim to read the rebound rows.
 */
package com.fenrelor.syb.client.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.client.act.ActFragment;
import com.fenrelor.syb.client.act.ActivitiesTabTest;
import com.fenrelor.syb.client.act.CouponDetailFragment;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.NewUserCouponPackTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.CouponState;

/**
 * A game's claimable coupons (single coupons of a split activity, whole activities, booking games) and a
 * coupon activity's detail with its claim.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameCouponTest {

    /**
     * Runs the full create, start and resume lifecycle so the activity can start other screens.
     * Each call builds a new HomeActivity.
     */
    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The fragment NormalActivity shows for the screen the app asked for last. */
    @SuppressWarnings("unchecked")
    private static <T> T screen(Class<T> fragmentType) {
        NormalActivity activity = ActivitiesTabTest.follow(NormalActivity.class);
        // Takes fragment 0 of the manager, so the screen is expected to host its fragment first.
        // The isInstance assertion fails the test plainly if another fragment is there, instead of
        // letting the unchecked cast fail later at the caller.
        Object fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragmentType.isInstance(fragment));
        return (T) fragment;
    }

    /**
     * Collects the rule id of each coupon the server holds for the user, in the order couponsOf
     * returns them. Duplicates are kept, so two coupons of one rule appear twice.
     */
    private static List<Integer> ruleIds(String user) {
        List<Integer> out = new ArrayList<>();
        for (CouponState.Coupon c : NewUserCouponPackTest.couponsOf(user)) {
            out.add(c.ruleId);
        }
        return out;
    }

    /** The ids of the claimed coupon activities among the items. */
    private static List<Integer> gained(List<?> items) {
        List<Integer> out = new ArrayList<>();
        for (Object item : items) {
            // Items of any other type are skipped, so a mixed list yields only activity ids. An
            // empty list yields an empty result.
            if (item instanceof CouponActInfo && ((CouponActInfo) item).isGained()) {
                out.add(((CouponActInfo) item).getActId());
            }
        }
        return out;
    }

    /** The claim buttons of the list's rows, top to bottom. */
    private static List<TextView> claimButtons(RecyclerView list) {
        // Laid out first so the RecyclerView has child rows to count; before layout it may have
        // none.
        ActivitiesTabTest.layout(list);
        List<TextView> out = new ArrayList<>();
        // Only attached children are visited, so rows outside the viewport are missed. Rows
        // without R.id.game_pkg_get are skipped, so an index in the result counts buttons, not
        // rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.game_pkg_get);
            if (button != null) {
                out.add((TextView) button);
            }
        }
        return out;
    }

    @Test
    public void aUserClaimsASingleCouponOfAGameAndAWholeActivity() {
        String user = NewUserCouponPackTest.signUp("coupon");
        HomeActivity home = home();
        // the game's coupon bar: one row per coupon of the split activity
        NavigationUtil.getInstance().toGCouponList(home, 1001, "星海远征");
        GCouponListFragment coupons = screen(GCouponListFragment.class);
        // couponList is non-null only once the list has loaded; reading the RecyclerView earlier
        // would find no rows.
        Await.until(() -> coupons.couponList != null);
        RecyclerView list = coupons.getDataListView().getRecyclerView();
        List<TextView> buttons = claimButtons(list);
        assertEquals(2, buttons.size());
        assertEquals("去领取", buttons.get(0).getText().toString());
        // The claim goes to the server. The test waits on the model's gained flag rather than on
        // the view, then calls claimButtons again because the row is rebound.
        buttons.get(0).performClick();
        Await.until(() -> coupons.couponList.get(0).isGained());
        assertEquals("已领取", claimButtons(list).get(0).getText().toString());
        // Once claimed, the button has no click listener, so a second tap cannot claim again.
        assertFalse(claimButtons(list).get(0).hasOnClickListeners());
        assertEquals(1, ruleIds(user).size());
        // One row was claimed, so the user now holds exactly one coupon, rule 6001.
        assertEquals(6001, (int) ruleIds(user).get(0));

        // a whole activity from the activities tab: its detail claims every coupon in it
        NavigationUtil.getInstance().toDetailCoupon(home, 802);
        CouponDetailFragment detail = screen(CouponDetailFragment.class);
        // The gain button stays hidden until the detail has loaded; waiting on visibility avoids
        // tapping it too early.
        Await.until(() -> detail.gainButton.getVisibility() == View.VISIBLE);
        assertEquals("领取代金券", detail.gainButton.getText().toString());
        detail.gainButton.performClick();
        // Selected is the claimed state. The label and the removed listener are checked only after
        // it.
        Await.until(() -> detail.gainButton.isSelected());
        assertEquals("已领取", detail.gainButton.getText().toString());
        assertFalse(detail.gainButton.hasOnClickListeners());
        // Checked with contains rather than an exact list, because the user also holds 6001 from
        // the first claim.
        assertTrue(ruleIds(user).contains(6003));

        // the activities tab now lists that activity as claimed
        home.findViewById(R.id.rl_tab_welfare).performClick();
        // Idling the main looper runs the work the tab switch posted, so fragment index 2 exists
        // before getIndexFragment reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ActFragment act = (ActFragment) home.getIndexFragment(2);
        Await.until(() -> gained(act.getDataList()).contains(802));
        // The count of 1 pins 802 as the only gained activity in the tab's data.
        assertEquals(1, gained(act.getDataList()).size());
    }

    @Test
    public void guestsSignInFirstAndAClaimedActivityCannotBeClaimedAgain() {
        // Signed out, so the claim tap meets the login check instead of the server.
        NewUserCouponPackTest.signOut();
        HomeActivity home = home();
        NavigationUtil.getInstance().toBGCouponList(home, 1011, "末日求生");
        BGCouponListFragment booking = screen(BGCouponListFragment.class);
        Await.until(() -> booking.couponList != null);
        RecyclerView list = booking.getDataListView().getRecyclerView();
        claimButtons(list).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The guest's tap started LoginActivity and claimed nothing. The idle above lets the start
        // be recorded before it is read here.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // signed in, the booking coupon is claimed once; the server refuses a second claim of the activity
        String user = NewUserCouponPackTest.signUp("coupon");
        // The same list is reused after sign-up. Its first button now claims, and the user ends
        // with exactly one coupon.
        claimButtons(list).get(0).performClick();
        Await.until(() -> booking.couponList.get(0).isGained());
        assertEquals(1, ruleIds(user).size());
        // Activity 805 comes up already selected with no listener, so no tap is possible and the
        // user's coupon count stays at 1.
        NavigationUtil.getInstance().toDetailCoupon(home, 805);
        CouponDetailFragment detail = screen(CouponDetailFragment.class);
        Await.until(() -> detail.gainButton.getVisibility() == View.VISIBLE);
        Button gain = detail.gainButton;
        assertEquals("兑换代金券", gain.getText().toString());
        assertTrue(gain.isSelected());
        assertFalse(gain.hasOnClickListeners());
        assertEquals(1, ruleIds(user).size());
    }
}
