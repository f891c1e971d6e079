/*
 * Robolectric tests that hand the push receiver its broadcasts the way the system would, then
 * check the stub server's recorded registration posts and the activities the app starts. deliver
 * finds the receiver the manifest declares for an action, creates it by reflection, calls
 * onReceive and then drains the main looper. registerResult and click build the command and
 * message payloads and pass them through deliver. tokenSent scans the recorded posts for one
 * registration id; the upload can land after deliver returns, so the tests poll it with
 * Await.until.
 */
package com.fenrelor.syb.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;

import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import unnamed.CacheUtil;
import unnamed.CryptoUtil;
import unnamed.ManagerRegistry;
import unnamed.UserService;

/**
 * What the push service delivers reaches the app's receiver as broadcasts; the registration id goes to
 * the server (and again with the user after a sign-in), a click on a notification with a url opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The application Robolectric set up for each test: its package name scopes the broadcast, and
     * its shadow records the activities that were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Delivers a push-service broadcast as the system does: to the receiver the app's manifest declares for it.
     */
    private void deliver(String action, String key, Serializable value) {
        // setPackage limits resolution to this app, so only this app's manifest entries can match
        // the action.
        Intent intent = new Intent(action).setPackage(app.getPackageName()).putExtra(key, value);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        // Exactly one receiver must handle the action; with none or several, the receiver under
        // test would be ambiguous.
        assertEquals(1, receivers.size());
        try {
            // newInstance needs a public no-argument constructor; reflective failures become an
            // AssertionError, so the test fails instead of the checked exception escaping.
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance();
            receiver.onReceive(app, intent);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Work the receiver posts to the main looper, such as starting an activity, runs only once
        // the looper is idled; without this, getNextStartedActivity would see nothing yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void registerResult(long code, String regId) {
        // The result code decides the outcome: the tests pass 0 for a registration that should be
        // uploaded and a nonzero code for one that must not be; the id travels as the first
        // command argument.
        MiPushCommandMessage register = new MiPushCommandMessage();
        register.setCommand(MiPushClient.COMMAND_REGISTER);
        register.setResultCode(code);
        register.getCommandArguments().add(regId);
        deliver(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, PushMessageReceiver.KEY_COMMAND, register);
    }

    /** The last time the server got this registration id. */
    private static Map<String, String> tokenSent(String regId) {
        // Each match overwrites the last, so the latest post wins: posts for one id with userId
        // "0" and then "42" yield the second. The result is null if the server never got the id.
        Map<String, String> last = null;
        for (Map<String, String> post : TestRAsstApplication.server().state.recorded("/app/register_device_token")) {
            if (regId.equals(post.get("deviceToken"))) {
                last = post;
            }
        }
        return last;
    }

    private void click(MiPushMessage message) {
        // Flagging the message as notified is what makes it count as a tapped notification here
        // rather than a plain message.
        message.setNotified(true);
        deliver(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, PushMessageReceiver.KEY_MESSAGE, message);
    }

    @Test
    public void registrationIdReachesTheServerAndAClickOpensTheLinkedPage() {
        // The nanoTime suffix keeps this id apart from ids that other tests sent to the same
        // server state.
        String regId = "reg-" + System.nanoTime();
        registerResult(0, regId);
        Await.until(() -> tokenSent(regId) != null);
        assertEquals(Build.MODEL, tokenSent(regId).get("deviceModel"));
        // The receiver also caches the id under its key, which is how a later sign-in can upload
        // it again.
        assertEquals(regId, CacheUtil.get(MIPushMessageReceiver.KEY_MIPUSH_REGID, String.class));

        String url = TestRAsstApplication.server().baseUrl() + "/web/notice/1404.html";
        MiPushMessage message = new MiPushMessage();
        message.setContent("系统通知");
        message.getExtra().put("url", url);
        click(message);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(RAWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra("url"));
        // Starting an activity from a receiver's non-activity context requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void failedRegistrationSendsNothingAndSignInSendsTheCachedIdWithTheUser() {
        // Starting as a guest is what makes the first upload carry userId "0".
        ManagerRegistry.findManager(UserService.class).clearLoginState();
        String failed = "reg-failed-" + System.nanoTime();
        registerResult(70000001L, failed);
        // a click without a url opens nothing
        click(new MiPushMessage());
        assertNull(shadowOf(app).getNextStartedActivity());

        String regId = "reg-" + System.nanoTime();
        registerResult(0, regId);
        Await.until(() -> tokenSent(regId) != null);
        // This is checked only after the later id has arrived, which gives the failed id time to
        // be sent if it ever would be.
        assertNull(tokenSent(failed));
        assertEquals("0", tokenSent(regId).get("userId"));

        String name = "push" + System.nanoTime() % 100000000;
        // The account is registered on the stub server with the MD5 digest of its password.
        State.Account account = TestRAsstApplication.server().state.register(name, CryptoUtil.md5("secret1"));
        ManagerRegistry.findManager(UserService.class).login(name, "secret1", null);
        try {
            // The sign-in sends the cached id again; the test polls until the latest post for it
            // carries the account's user id, and the finally block signs out so later tests start
            // as guests.
            Await.until(() -> String.valueOf(account.userId).equals(tokenSent(regId).get("userId")));
        } finally {
            ManagerRegistry.findManager(UserService.class).clearLoginState();
        }
    }
}
