/*
 * Tests the score centre, CreditCenterActivity, against the stub server. It covers signing in and
 * claiming the daily sign-in reward, a guest being sent to login, an unfinished task opening its
 * own screen, and the sign-in card's gift dialog. It also provides helpers that other tests use:
 * register() creates and logs in a fresh account, uniqueName() keeps names apart, and follow()
 * builds the screen the app just started and records it. Screens recorded by follow go into a
 * static list that closeScreens destroys after each test, including when GameTaskTest calls it on
 * a new instance.
 */
package com.fenrelor.syb.client.scorecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.myself.InvitationActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.FirstLaunchDialogTest;
import com.fenrelor.syb.widget.dialog.ScoreGiftDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.ManagerRegistry;
import unnamed.UserService;

/** The score centre (sign-in card, new-user / daily / game task tabs, reward claim). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScoreCenterTest {

    /** Registers through the app, which logs the new account in. */
    public static State.Account register(String name) {
        // Waits until UserService is no longer a guest and reports this name, then fetches the
        // server's account by name, so credits read later come from the server.
        UserService users = ManagerRegistry.findManager(UserService.class);
        users.register(1, name, "secret123", "", null);
        Await.until(() -> !users.isGuest() && name.equals(users.getAuthInfo().getUserName()));
        return TestRAsstApplication.server().state.byName(name);
    }

    public static String uniqueName(String prefix) {
        // The remainder keeps at most eight decimal digits of nanoTime, written in base 36:
        // 56789012 becomes "xt6ok", so prefix "sc" gives "scxt6ok".
        return prefix + Long.toString(System.nanoTime() % 100000000L, 36);
    }


    /** The action button of the task row whose title starts with this text. */
    static TextView taskAction(Activity activity, String title) {
        // Null when the title is not shown, so callers can poll; otherwise the action is looked up
        // in the title's parent, which must hold the row's task_action.
        View titleView = Screens.shownWithText(activity.getWindow().getDecorView(), title);
        return titleView == null ? null : (TextView) ((View) titleView.getParent()).findViewById(R.id.task_action);
    }

    /** Screens opened by a test; destroyed after it so their event handlers go with them. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    public static <T extends Activity> T follow(Class<T> expected) {
        // Takes the next recorded activity start and fails if there is none or it names another
        // class; building from that intent passes its extras on.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        // Destroys the screens in opening order, then clears the list so the next test starts with
        // none.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    static CreditCenterActivity openScoreCentre() {
        NavigationUtil.getInstance().toScoreCenterActivity(RuntimeEnvironment.getApplication());
        return follow(CreditCenterActivity.class);
    }

    @Test
    public void signInThenClaimTheDailySignInReward() {
        State.Account user = register(uniqueName("sc"));
        CreditCenterActivity centre = openScoreCentre();
        Await.until(() -> Screens.shownWithText(centre.getWindow().getDecorView(), "签到") != null
                && taskAction(centre, "每日签到 (0/1)") != null);
        // the new-user tab comes first, the daily tab is shown
        assertEquals(1, ((android.support.v4.view.ViewPager) centre.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("去完成", taskAction(centre, "每日签到 (0/1)").getText().toString());

        Screens.shownWithText(centre.getWindow().getDecorView(), "签到").performClick();
        Await.until(() -> Screens.shownWithText(centre.getWindow().getDecorView(), "已签到") != null);
        assertEquals("签到成功，获得5积分", ShadowToast.getTextOfLatestToast());
        // The centre's credit label and the server's account both show the 5 points.
        assertEquals("5", ((TextView) centre.findViewById(R.id.userCredits)).getText().toString());
        assertEquals(5, user.credits);

        // coming back to the score centre, the daily sign-in task is done and its reward waits
        CreditCenterActivity again = openScoreCentre();
        Await.until(() -> taskAction(again, "每日签到 (1/1)") != null);
        // The same button view is kept across the click, so the wait reads the view that was
        // clicked.
        TextView claim = taskAction(again, "每日签到 (1/1)");
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        Await.until(() -> "已领取".equals(claim.getText().toString()));
        assertFalse(claim.isEnabled());
        assertEquals("恭喜领取了5分", ShadowToast.getTextOfLatestToast());
        // 5 credits from signing in plus 5 claimed.
        assertEquals(10, user.credits);
    }

    @Test
    public void guestsAreSentToLoginAndUnfinishedTasksLeadToTheirScreen() {
        UserService users = ManagerRegistry.findManager(UserService.class);
        // Ensures the user is a guest before the centre opens.
        if (!users.isGuest()) {
            users.clearLoginState();
        }
        CreditCenterActivity guestView = openScoreCentre();
        Await.until(() -> Screens.shownWithText(guestView.getWindow().getDecorView(), "未登录") != null);
        Screens.shownWithText(guestView.getWindow().getDecorView(), "签到").performClick();
        // A guest's sign-in tap only starts LoginActivity; the intent is taken off the queue, but
        // that screen is not built.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // a logged-in user taps "去完成" on the share task: the invite screen opens, no reward is given
        State.Account user = register(uniqueName("sd"));
        CreditCenterActivity centre = openScoreCentre();
        Await.until(() -> taskAction(centre, "分享游戏给好友 (0/3)") != null);
        taskAction(centre, "分享游戏给好友 (0/3)").performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(InvitationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, user.credits);
        // A user with no entry in received counts as having received nothing.
        assertTrue(TestRAsstApplication.server().state.credits.received.getOrDefault(user.userId,
                java.util.Collections.emptySet()).isEmpty());
    }

    @Test
    public void theSignInCardsGiftBoxShowsTheGiftPicture() {
        // tapping the day-7 gift box not yet reached opens the gift dialog with the gift picture
        register(uniqueName("sg"));
        CreditCenterActivity centre = openScoreCentre();
        Await.until(() -> Screens.shownWithText(centre.getWindow().getDecorView(), "签到") != null);
        // Idling lets the dialog fragment be added, so FirstLaunchDialogTest.shown can find it.
        centre.findViewById(R.id.iv_reward_7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScoreGiftDialog gift = FirstLaunchDialogTest.shown(centre, ScoreGiftDialog.class);
        assertEquals("签到打开宝箱有机会获得额外奖励",
                ((TextView) gift.getView().findViewById(R.id.text_message)).getText().toString());
        ImageView image = gift.getView().findViewById(R.id.image);
        assertNotNull(image.getDrawable());
        // The picture must come from score_gift_image, checked by the resource id the drawable was
        // created from.
        assertEquals(R.drawable.score_gift_image, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
