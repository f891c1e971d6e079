/*
 * Drives the invite-friends screen against the in-process stub server. Each test registers a fresh
 * account, then either seeds invites on the server's State or triggers shares from the screen. It
 * opens InvitationActivity through NavigationUtil and polls with Await until the screen or the
 * server has caught up. The server's maps are read and changed while holding the State's lock.
 * Drawer checks follow settle(), which draws frames while moving the main looper on, so the slide
 * animation has finished before its state is read.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.scorecenter.ScoreCenterTest;
import com.fenrelor.syb.manager.event.IShareResultEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.State;
/** Invite friends (invite link share, invitees, red packet opened into coupons). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InvitationTest {

    private static State state() {
        return TestRAsstApplication.server().state;
    }

    /**
     * Each test gets an account with a name unique to the run, so invites or shares seeded by
     * other tests stay off its counts.
     */
    private static State.Account register(String prefix) {
        return ScoreCenterTest.register(ScoreCenterTest.uniqueName(prefix));
    }

    /**
     * NavigationUtil only starts an intent; ScoreCenterTest.follow builds the activity that intent
     * names.
     */
    private static InvitationActivity open() {
        NavigationUtil.getInstance().toInviteFriend(RuntimeEnvironment.getApplication());
        return ScoreCenterTest.follow(InvitationActivity.class);
    }

    @After
    public void closeScreens() {
        // A throwaway ScoreCenterTest is made only to reuse its teardown of opened screens.
        new ScoreCenterTest().closeScreens();
    }

    private static String packetText(InvitationActivity activity) {
        TextView text = (TextView) activity.findViewById(R.id.redpack_image_text);
        // Returns null while the label is hidden, so any Await comparing a literal against it
        // stays false until the label is shown.
        return text.isShown() ? text.getText().toString() : null;
    }

    private static int sharesOf(State.Account user) {
        synchronized (state()) {
            // shares maps a user id to a map of per-day counts; a user with no entry sums to 0,
            // and two days of 1 each sum to 2.
            Map<String, Integer> days = state().credits.shares.get(user.userId);
            int n = 0;
            for (int count : days == null ? java.util.Collections.<Integer>emptyList() : days.values()) {
                n += count;
            }
            return n;
        }
    }

    /** Draws frames while the clock moves on, so the drawer's slide runs to its end. */
    private static void settle(InvitationActivity activity) {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, which a window not yet laid out can
        // report, hence the floor of 1.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // 50 rounds of one draw plus 20 ms of main-looper time let about one second of animation
        // run.
        for (int i = 0; i < 50; i++) {
            root.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static boolean dialogShown(InvitationActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TTAlertStyleDialogFragment && f.isAdded()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void twoFriendsEarnARedPacketThatOpensIntoACoupon() {
        State.Account me = register("iv");
        // two friends register through the shared invite page, outside the app
        synchronized (state()) {
            for (int i = 0; i < 2; i++) {
                State.Account friend = state().register("friend" + me.userId + "x" + i, "pw");
                // invite must accept each new friend as this user's invitee.
                assertTrue(state().invites.invite(state(), me.userId, friend.userId));
            }
        }
        InvitationActivity activity = open();
        Await.until(() -> "打开红包".equals(packetText(activity)));
        assertEquals("已邀请2位好友", ((TextView) activity.findViewById(R.id.invitee_count)).getText().toString());

        // "我的邀请" opens the drawer with both friends; back closes it
        activity.findViewById(R.id.right_menu_tv).performClick();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerLayout);
        settle(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        // The friend list's adapter holds one row per invitee.
        assertEquals(2, ((TTDataListView) activity.findViewById(R.id.friend_list)).getRecyclerView().getAdapter().getItemCount());
        // With the drawer open, back must close only the drawer and leave the activity running.
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        assertFalse(activity.isFinishing());

        // opening the packet puts the coupon into the user's coupons
        activity.findViewById(R.id.redpack_image_text).performClick();
        // Once the packet is opened, the label must return to its invite prompt, and a dialog must
        // show. On the server, one claim for rule 6101 must be present and no invites must be left
        // waiting.
        Await.until(() -> "邀请2名开红包".equals(packetText(activity)));
        assertTrue(dialogShown(activity));
        synchronized (state()) {
            assertEquals(1, state().coupons.claims.get(me.userId).size());
            assertEquals(6101, state().coupons.claims.get(me.userId).get(0).ruleId);
            assertTrue(state().invites.waiting.get(me.userId).isEmpty());
        }
        assertEquals(100, me.credits);
    }

    @Test
    public void onlyASuccessfulMomentsShareCountsAndNoFriendsMeansNoDrawer() {
        State.Account me = register("ix");
        InvitationActivity activity = open();
        Await.until(() -> "邀请2名开红包".equals(packetText(activity)));

        // the user shares to Moments through the share SDK, which reports back to the app
        activity.findViewById(R.id.invite_friend_share).performClick();
        // The count rises only once the share SDK has reported back and the server has recorded
        // the share.
        Await.until(() -> sharesOf(me) == 1);
        // a QQ share or a failed share (as the share event tells it) is not recorded; the next Moments share is
        activity.findViewById(R.id.invite_friend_scan).performClick();
        // The failure is posted straight through EventCenter, with false and the Moments platform
        // name as the event's arguments, so the count must stay at 1 until the next Moments share.
        EventCenter.notifyClients(IShareResultEvent.class, "onShareResult", false, "WechatMoments");
        activity.findViewById(R.id.invite_friend_share).performClick();
        Await.until(() -> sharesOf(me) == 2);

        // without friends "我的邀请" shows a notice instead of the drawer
        activity.findViewById(R.id.right_menu_tv).performClick();
        // With no invitees, the tap must show a dialog; settle then runs time on, so a drawer that
        // had started to slide would be caught open.
        Await.until(() -> dialogShown(activity));
        settle(activity);
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.RIGHT));
    }
}
