/*
 * Covers sharing. A share from the score centre's share task goes through the invite screen and is
 * counted by the stub server. A guest who taps share is sent to log in, and the share then counts
 * for the new user. An H5 game's share, picked on the SDK's panel, sends its result back to the
 * page. WXEntryActivity handles WeChat's get and show commands. Screens built by follow() or by
 * the guest test are recorded, so closeAndSignOut can pause, stop and destroy them after each test
 * and clear the login state. Server counts are read under the State's lock.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.h5g.H5Play;
import com.fenrelor.syb.client.h5g.H5gActivity;
import com.fenrelor.syb.client.home.BlankActivity;
import com.fenrelor.syb.client.scorecenter.CreditCenterActivity;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.wxapi.WXEntryActivity;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.CryptoUtil;
import unnamed.ManagerRegistry;
import unnamed.RequestCallback2;
import unnamed.UserService;

/**
 * The share task of the score centre leads to the invite screen's share; the share SDK's result feeds
 * the share task on the server and the score centre shows it. An H5 game's share, picked on the SDK's panel, is
 * answered in its page. And the screen WeChat calls back into.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final State state = TestRAsstApplication.server().state;
    /**
     * Controllers of the screens built here, torn down in order after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private State.Account signIn() {
        // The nano clock cut to eight digits keeps accounts apart: 12345678901234 gives
        // "share78901234".
        String name = "share" + System.nanoTime() % 100000000;
        // The account is registered with the MD5 of "secret1", while the login below sends the
        // plain text.
        State.Account account = state.register(name, CryptoUtil.md5("secret1"));
        // result starts at 1 so the wait lasts until the callback reports code 0; the array lets
        // the anonymous callback write it.
        int[] result = {1};
        ManagerRegistry.findManager(UserService.class).login(name, "secret1", new RequestCallback2(this) {
            @Override
            public void onResult(int code, String msg, Object... args) {
                result[0] = code;
            }
        });
        // A failed login never sets 0, so a bad login shows up at this wait.
        Await.until(() -> result[0] == 0);
        return account;
    }

    /** Opens the screen the app asked for; it is closed after the test, with its event handlers. */
    private <T extends Activity> T follow(Class<T> expected) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        // Recorded so the teardown destroys the screen.
        opened.add(controller);
        return controller.get();
    }

    private int shares(State.Account account) {
        synchronized (state) {
            return state.credits.sharesToday(account.userId);
        }
    }


    private static View shareTask(Activity centre, int done) {
        // The task's title carries the count out of 3, so done = 1 looks for "(1/3)". The method
        // returns the action button in the title's parent, or null while no such title is shown.
        View title = Screens.shownWithText(centre.getWindow().getDecorView(), "分享游戏给好友 (" + done + "/3)");
        return title == null ? null : ((View) title.getParent()).findViewById(R.id.task_action);
    }

    @After
    public void closeAndSignOut() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // ShareTest does not extend GuestFirst, so it signs out here itself.
        ManagerRegistry.findManager(UserService.class).clearLoginState();
    }

    @Test
    public void aMomentsShareFromTheShareTaskCountsForIt() {
        State.Account account = signIn();
        NavigationUtil.getInstance().toScoreCenterActivity(app);
        CreditCenterActivity centre = follow(CreditCenterActivity.class);
        // For a new account the task row shows 0 of 3 once the centre has loaded.
        Await.until(() -> shareTask(centre, 0) != null);
        shareTask(centre, 0).performClick();

        InvitationActivity invitation = follow(InvitationActivity.class);
        invitation.findViewById(R.id.invite_friend_share).performClick();
        // The share SDK's report makes the server count a share for today.
        Await.until(() -> shares(account) > 0);
        invitation.finish();

        // back in the score centre the task shows what the server counted
        NavigationUtil.getInstance().toScoreCenterActivity(app);
        CreditCenterActivity again = follow(CreditCenterActivity.class);
        // The reopened centre must show exactly the server's count: 1 counted share looks for
        // "(1/3)".
        Await.until(() -> shareTask(again, shares(account)) != null);
    }

    @Test
    public void aGuestSignsInBeforeTheShareGoesOn() {
        ManagerRegistry.findManager(UserService.class).clearLoginState();
        ActivityController<InvitationActivity> controller = Robolectric.buildActivity(InvitationActivity.class).setup();
        opened.add(controller);
        // Drops intents left from building the screen, so the next one must be the login started
        // by the tap.
        shadowOf(app).clearNextStartedActivities();
        controller.get().findViewById(R.id.invite_friend_share).performClick();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // back from the sign-in, the share goes on and its result counts for the new user
        State.Account account = signIn();
        // Logging in after the tap lets the share that was held back go on; exactly one share
        // counts for the new user.
        Await.until(() -> shares(account) == 1);
    }

    @Test
    public void anH5GamesShareIsAnsweredInItsPage() throws Exception {
        H5Play.logIn("h5s");
        H5gActivity game = H5Play.play(1009, "h5.example.catfishing");
        // as the game page calls it: the share's JSON as the payload
        JSONObject share = new JSONObject().put("title", "猫咪捕鱼").put("content", "一起来玩猫咪捕鱼")
                .put("targetUrl", TestRAsstApplication.server().baseUrl() + "/h5game/1009.html").put("shareType", 0);
        // send returns the callback id the page would wait on; the share JSON travels as a string
        // inside the request's payload field.
        String callback = H5Play.send(game, "CommonModule", "share", new JSONObject().put("payload", share.toString()).toString());
        // the player picks Moments on the share panel
        ShadowAlertDialog panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The Moments item is picked by its position among the panel's labels.
        panel.clickOnItem(Arrays.asList(panel.getItems()).indexOf("WechatMoments"));
        // The page is answered on the same callback, with code 0 and "shareOk" as its first data
        // item.
        JSONObject answer = H5Play.answer(game, callback);
        assertEquals(0, answer.getInt("code"));
        assertEquals("shareOk", answer.getJSONArray("data").getString(0));
        game.finish();
    }

    @Test
    public void wechatCallbacksOpenTheAppOrShowTheMessage() {
        WXMediaMessage message = new WXMediaMessage();
        Intent get = new Intent(app, WXEntryActivity.class)
                .putExtra(WechatHandlerActivity.EXTRA_COMMAND_TYPE, WechatHandlerActivity.COMMAND_GETMESSAGE_FROM_WX)
                .putExtra(WechatHandlerActivity.EXTRA_MESSAGE, message);
        // A get-message command with an empty message finishes the entry screen during setup and
        // starts BlankActivity.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, get).setup().get().isFinishing());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BlankActivity.class.getName(), opened.getComponent().getClassName());

        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "来自好友的邀请";
        // The same message object is reused, now with an app-extend object whose extInfo the show
        // command must toast.
        message.mediaObject = extend;
        Intent show = new Intent(app, WXEntryActivity.class)
                .putExtra(WechatHandlerActivity.EXTRA_COMMAND_TYPE, WechatHandlerActivity.COMMAND_SHOWMESSAGE_FROM_WX)
                .putExtra(WechatHandlerActivity.EXTRA_MESSAGE, message);
        Robolectric.buildActivity(WXEntryActivity.class, show).setup();
        assertEquals("来自好友的邀请", ShadowToast.getTextOfLatestToast());
    }
}
