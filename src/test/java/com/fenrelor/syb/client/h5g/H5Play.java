package com.fenrelor.syb.client.h5g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.util.NavigationUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import unnamed.JsBridge;
import unnamed.ManagerRegistry;
import unnamed.RequestCallback2;
import unnamed.UserService;

/**
 * What the H5 tests share: an account signed up and logged in through the app's own requests, the
 * game screen opened the way the app opens it, and the page side of the JS bridge (the object the
 * page reaches as TTJSBridge, called from a thread of its own as the WebView does, and the answer the
 * app evaluates in the page).
 */
public final class H5Play {

    static final String PASSWORD = "secret88";
    private static int seq;

    private H5Play() {
    }

    /** A new user name for this run. */
    static String newName(String prefix) {
        return prefix + (System.currentTimeMillis() % 1000000) + (seq++);
    }

    /** Signs a new account up through the app's register request; the app is left as a guest. */
    static String signUp(String prefix) {
        String name = newName(prefix);
        UserService users = ManagerRegistry.findManager(UserService.class);
        assertEquals(0, call(cb -> users.register(1, name, PASSWORD, null, cb)));
        users.clearLoginState();
        return name;
    }

    /** Signs a new account up and logs it in through the app's login request. */
    public static String logIn(String prefix) {
        String name = signUp(prefix);
        UserService users = ManagerRegistry.findManager(UserService.class);
        assertEquals(0, call(cb -> users.login(name, PASSWORD, cb)));
        return name;
    }

    interface Request {
        void send(RequestCallback2 callback);
    }

    /** Sends an app request and waits for its result code. */
    static int call(Request request) {
        final int[] code = {Integer.MIN_VALUE};
        request.send(new RequestCallback2(null) {
            @Override
            public void onResult(int c, String msg, Object... result) {
                code[0] = c;
            }
        });
        Await.until(() -> code[0] != Integer.MIN_VALUE);
        return code[0];
    }

    /** The next activity the app started, built as the system would. */
    static <T extends Activity> T next(Class<T> type) {
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Opens the game as a logged-in user and waits until its page is loading. */
    public static H5gActivity play(int gameId, String bundleId) {
        NavigationUtil.getInstance().toH5Game(RuntimeEnvironment.getApplication(), gameId, bundleId,
                TestRAsstApplication.server().baseUrl() + "/h5game/" + gameId + ".html", "game", "");
        H5gActivity game = next(H5gActivity.class);
        Await.until(() -> game.getWebView() != null);
        return game;
    }

    /** The WebView X5 shows the page in (the system one when the X5 core is not there). */
    static android.webkit.WebView webView(Activity activity) {
        com.tencent.smtt.sdk.WebView x5 = Screens.find(activity.getWindow().getDecorView(), com.tencent.smtt.sdk.WebView.class);
        assertNotNull("no X5 WebView", x5);
        return (android.webkit.WebView) x5.getView();
    }

    /**
     * The page calls CommonModule.method through the bridge, from the WebView's own thread, and
     * waits for the app's answer: the JSON handed to the page's callback.
     */
    static JSONObject js(Activity activity, String method, String params) {
        return js(activity, "CommonModule", method, params);
    }

    static JSONObject js(Activity activity, String module, String method, String params) {
        return answer(activity, send(activity, module, method, params));
    }

    /** The page calls module.method from the WebView's thread; returns the name of its callback. */
    public static String send(Activity activity, String module, String method, String params) {
        JsBridge bridge = (JsBridge) shadowOf(webView(activity)).getJavascriptInterface("TTJSBridge");
        assertNotNull("the page has no TTJSBridge", bridge);
        String callback = "__bridge_cb_" + (seq++);
        Thread thread = new Thread(() -> bridge.invoke(module, method, params, callback));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        return callback;
    }

    /** Waits for the answer the app hands to the page's callback. */
    public static JSONObject answer(Activity activity, String callback) {
        ShadowWebView page = shadowOf(webView(activity));
        String start = "javascript:" + callback + "(";
        Await.until(() -> page.getLastEvaluatedJavascript() != null && page.getLastEvaluatedJavascript().startsWith(start));
        String script = page.getLastEvaluatedJavascript();
        try {
            return new JSONObject((String) new JSONTokener(script.substring(start.length(), script.length() - 2)).nextValue());
        } catch (JSONException e) {
            throw new AssertionError(script, e);
        }
    }
}
