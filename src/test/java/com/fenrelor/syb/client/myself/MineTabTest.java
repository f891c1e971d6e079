/*
 * Checks the Mine tab of HomeActivity, both as a guest and signed in. mine() builds the home
 * screen, switches it to the tab held as fragment index 4 and pops every intent the home screen
 * started on its own. After that, each click can be matched against the single next started
 * activity. As a guest, the guest panel and the login and register entries show. Signed in, the
 * logged-in panel shows and each row opens its own screen. Signing out goes through a confirming
 * dialog, ends the session on the server and redraws the tab for a guest.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.scorecenter.CreditCenterActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;
import com.fenrelor.syb.client.myself.mygame.MyGameListActivity;
import com.fenrelor.syb.client.web.RAWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Mine tab, as a guest and signed in; its rows and sign out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTabTest extends GuestFirst {

    private static String nextScreen() {
        Intent intent = nextStarted();
        // Pops one started intent per call and gives its class name, or null when nothing was
        // started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The home screen on its Mine tab. */
    private static View mine() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_tab_user).performClick();
        // Runs the tab switch's pending main-thread work, so the fragment is shown before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        MySelfFragment mine = (MySelfFragment) home.getIndexFragment(4);
        assertTrue(mine.isVisible());
        Await.until(() -> true);
        // Pops queued intents until none is left, so a later nextScreen sees only what a click
        // started.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // screens the home screen opened on its own
        }
        return mine.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aGuestIsOfferedLoginAndRegister() {
        View mine = mine();
        assertEquals("登录领福利，折扣享不停", text(mine, R.id.username));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.guest_panel).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.logged_in_panel).getVisibility());
        mine.findViewById(R.id.btn_login).performClick();
        // Each click is checked straight away, because nextScreen consumes exactly one intent per
        // check.
        assertEquals(LoginActivity.class.getName(), nextScreen());
        mine.findViewById(R.id.register_ll).performClick();
        assertEquals(RegisterActivity.class.getName(), nextScreen());
        // the profile header, too, asks for a login first
        mine.findViewById(R.id.tv_edit_user_info).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void signedInTheRowsOpenTheirScreens() {
        String name = Accounts.signedIn();
        View mine = mine();
        // The balance text turning to the server's value shows the signed-in user's data has
        // loaded before the other fields are read.
        Await.until(() -> "0.00".equals(text(mine, R.id.mySybCoin)));
        assertEquals(name, text(mine, R.id.username));
        assertEquals("0", text(mine, R.id.myCouponNumber));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.logged_in_panel).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.guest_panel).getVisibility());
        // rows and screens are parallel arrays: a click on rows[i] must start screens[i], so both
        // must keep the same length and order; the FAQ row, for one, opens the web view.
        int[] rows = {R.id.tv_edit_user_info, R.id.myScore_ll, R.id.wallet_ll, R.id.ll_tickets, R.id.ll_score_center,
                R.id.my_invitation_ll, R.id.myGame_ll, R.id.ll_compensation, R.id.faq_ll, R.id.feed_back_ll};
        Class<?>[] screens = {UserDetailInfoActivity.class, NormalActivity.class, WalletActivity.class,
                CouponListActivity.class, CreditCenterActivity.class, InvitationActivity.class, MyGameListActivity.class,
                CompensationActivity.class, RAWebViewActivity.class, FeedBackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen());
        }
    }

    @Test
    public void signOutAsksFirstAndLeavesAGuest() {
        Accounts.signedIn();
        // The token is taken before signing out, so the server's session can be checked
        // afterwards.
        String token = Accounts.users().getAuthInfo().getAccessToken();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 4 is the Mine tab, as in mine(); its view is kept so its redraw for a guest can be
        // read later.
        View mine = home.getIndexFragment(4).getView();
        mine.findViewById(R.id.signOutBtn).performClick();
        assertEquals("退出登录", Accounts.dialogText(home, R.id.tv_title));
        assertEquals("确定要退出当前账号吗？", Accounts.dialogText(home));
        // tv_right confirms the sign-out dialog.
        Accounts.tapDialog(home, R.id.tv_right);
        Await.until(() -> Accounts.users().isGuest());
        // The server no longer knows the token, so signing out also ended the session there.
        assertNull(Accounts.state().byToken(token));
        assertEquals("登录领福利，折扣享不停", text(mine, R.id.username));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.guest_panel).getVisibility());
    }
}
