package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.home.BlankActivity;
import com.fenrelor.syb.manager.event.IShareResultEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.wxapi.WXEntryActivity;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.CryptoUtil;
import unnamed.ManagerRegistry;
import unnamed.RequestCallback2;
import unnamed.UserService;

/**
 * Job 50: sharing from the invite screen; the share SDK's result (posted on the app's event path, as the SDK's
 * callback would) feeds the share mission on the server. And the WeChat callback screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final State state = TestRAsstApplication.server().state;

    private State.Account signIn() {
        String name = "share" + System.nanoTime() % 100000000;
        State.Account account = state.register(name, CryptoUtil.md5("secret1"));
        int[] result = {1};
        ManagerRegistry.findManager(UserService.class).login(name, "secret1", new RequestCallback2(this) {
            @Override
            public void onResult(int code, String msg, Object... args) {
                result[0] = code;
            }
        });
        Await.until(() -> result[0] == 0);
        return account;
    }

    private InvitationActivity openInvitation() {
        NavigationUtil.getInstance().toInviteFriend(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        InvitationActivity activity = Robolectric.buildActivity(InvitationActivity.class, next).setup().get();
        Await.until(() -> activity.invitationInfo != null);
        return activity;
    }

    private int shares(State.Account account) {
        synchronized (state) {
            return state.credits.sharesToday(account.userId);
        }
    }

    private static void shareResult(boolean success, String platform) {
        EventCenter.notifyClients(IShareResultEvent.class, "onShareResult", success, platform);
    }

    @After
    public void signOut() {
        ManagerRegistry.findManager(UserService.class).clearLoginState();
    }

    @Test
    public void momentsShareFromTheInviteScreenCountsForTheShareMission() {
        State.Account account = signIn();
        InvitationActivity activity = openInvitation();
        assertEquals("邀请好友", ((android.widget.TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.findViewById(R.id.invite_friend_share).performClick();
        shareResult(true, WechatMoments.NAME);
        Await.until(() -> shares(account) == 1);
    }

    @Test
    public void onlyASuccessfulMomentsShareCountsAndAGuestMustSignInFirst() {
        InvitationActivity guestScreen = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        guestScreen.findViewById(R.id.invite_friend_share).performClick();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        guestScreen.finish();

        State.Account account = signIn();
        InvitationActivity activity = openInvitation();
        activity.findViewById(R.id.invite_friend_scan).performClick();
        shareResult(true, QQ.NAME);
        shareResult(false, WechatMoments.NAME);
        shareResult(true, WechatMoments.NAME);
        Await.until(() -> shares(account) == 1);
        // one more round trip: nothing else was on its way
        activity.invitationInfo = null;
        activity.requestInvitation();
        Await.until(() -> activity.invitationInfo != null);
        assertEquals(1, shares(account));
    }

    @Test
    public void wechatCallbacksOpenTheAppOrShowTheMessage() {
        WXMediaMessage message = new WXMediaMessage();
        Intent get = new Intent(app, WXEntryActivity.class)
                .putExtra(WechatHandlerActivity.EXTRA_COMMAND_TYPE, WechatHandlerActivity.COMMAND_GETMESSAGE_FROM_WX)
                .putExtra(WechatHandlerActivity.EXTRA_MESSAGE, message);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, get).setup().get().isFinishing());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BlankActivity.class.getName(), opened.getComponent().getClassName());

        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "来自好友的邀请";
        message.mediaObject = extend;
        Intent show = new Intent(app, WXEntryActivity.class)
                .putExtra(WechatHandlerActivity.EXTRA_COMMAND_TYPE, WechatHandlerActivity.COMMAND_SHOWMESSAGE_FROM_WX)
                .putExtra(WechatHandlerActivity.EXTRA_MESSAGE, message);
        Robolectric.buildActivity(WXEntryActivity.class, show).setup();
        assertEquals("来自好友的邀请", ShadowToast.getTextOfLatestToast());
    }
}
