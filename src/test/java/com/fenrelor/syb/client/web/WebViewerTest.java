/*
 * Checks the web viewer activities and UriRouter under Robolectric. Pages load into the platform
 * WebView behind the X5 view, and the app's own link schemes become activity starts instead of
 * page loads. Most checks call the router or the page's WebViewClient, then read the next started
 * activity through started(), which idles the main looper first. route sends a link straight
 * through UriRouter with the NavigationUtil instance. Links the router cannot handle start
 * nothing, and the tests read the toast shown instead.
 */
package com.fenrelor.syb.client.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.search.GameSearchActivity;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.myself.RegisterActivity;
import com.fenrelor.syb.util.NavigationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.JsBridge;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.UriRouter;

/**
 * The in-app web viewer (X5 WebView) and the link router that turns the app's own links
 * (tzsy://navigation/..., tzsyurl:..., tzsybm://nav/...) into its screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebViewerTest {

    private static Intent started() {
        // Idling first lets any start posted to the main looper happen. getNextStartedActivity
        // removes the intent it returns, so each call sees the next start, or null when none is
        // left.
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The activity the link opened, or null when it opened none. */
    private static Intent route(String link) {
        Context context = RuntimeEnvironment.getApplication();
        // The boolean result is not used here. Callers check the activity the link opened instead.
        UriRouter.handleUri(context, link, NavigationUtil.getInstance());
        return started();
    }

    private static android.webkit.WebView x5Page(android.app.Activity activity) {
        com.tencent.smtt.sdk.WebView x5 = find(activity.getWindow().getDecorView());
        assertNotNull("no X5 WebView", x5);
        // The X5 view wraps a platform WebView. Its getView result is cast so Robolectric's
        // WebView shadow can read the loaded URL, the client and the JavaScript interfaces.
        return (android.webkit.WebView) x5.getView();
    }

    /**
     * Depth-first search of the view tree that returns the first X5 WebView in child order, or
     * null when the tree holds none.
     */
    private static com.tencent.smtt.sdk.WebView find(View view) {
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            return (com.tencent.smtt.sdk.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                com.tencent.smtt.sdk.WebView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPageOpensInTheViewerAndItsAppLinksOpenTheirScreens() {
        String url = TestRAsstApplication.server().baseUrl() + "/web/bulletin/2501.html";
        NavigationUtil.getInstance().toWebView(RuntimeEnvironment.getApplication(), url);
        Intent open = started();
        assertEquals(RAWebViewActivity.class.getName(), open.getComponent().getClassName());
        // toWebView only queues an intent. The test builds the viewer from that intent so the
        // activity runs through create, start and resume.
        RAWebViewActivity viewer = Robolectric.buildActivity(RAWebViewActivity.class, open).setup().get();
        WebView page = x5Page(viewer);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // TTJSBridge is the name under which the page's scripts reach the JsBridge object.
        assertTrue(shadowOf(page).getJavascriptInterface("TTJSBridge") instanceof JsBridge);

        // a link to a game in the page opens the game's screen instead of loading
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A true result means the WebView must not load the link, because the router started the
        // game screen instead. The tzsy path form and the tzsybm query form both put the id into
        // extra_game_id.
        assertTrue(client.shouldOverrideUrlLoading(page, "tzsy://navigation/game_detail/1002"));
        Intent game = started();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(1002, game.getIntExtra("extra_game_id", 0));
        assertTrue(client.shouldOverrideUrlLoading(page, "tzsybm://nav/game/detail?gameId=1009"));
        assertEquals(1009, started().getIntExtra("extra_game_id", 0));
        // other links load in the page
        assertFalse(client.shouldOverrideUrlLoading(page, TestRAsstApplication.server().baseUrl() + "/web/bulletin/2502.html"));
        assertNull(started());
    }

    @Test
    public void appLinksOpenTheirScreensAndBadOnesSaySo() {
        // a guest (the app's managers outlive a test, so one left logged in is logged out)
        ManagerRegistry.findManager(UserService.class).clearLoginState();
        // Both of these routes open for a guest, which the clearLoginState call just made sure of.
        assertEquals(RegisterActivity.class.getName(), route("tzsy://navigation/register").getComponent().getClassName());
        assertEquals(GameSearchActivity.class.getName(), route("tzsy://navigation/search_game").getComponent().getClassName());
        // The tzsyurl: scheme carries a whole URL after the prefix. The viewer's url extra must be
        // exactly that URL.
        Intent web = route("tzsyurl:http://127.0.0.1/web/faq.html");
        assertEquals(RAWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/web/faq.html", web.getStringExtra("url"));
        // selectedTab=trade becomes tab index 3 in extra_elect_tab, the same index the trade tests
        // read the trade fragment from.
        Intent home = route("tzsybm://nav/home?selectedTab=trade");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(3, home.getIntExtra("extra_elect_tab", -1));
        // backToLastActivity=1 in the query arrives as a boolean extra set to true.
        Intent login = route("tzsybm://nav/mine/login?backToLastActivity=1");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("backToLastActivity", false));

        // links the app does not know open nothing and tell the user
        assertNull(route("tzsy://navigation/no_such_page"));
        // Each failure has its own toast: an unknown tzsy path, an unknown tzsybm path, and a
        // gameId that is not a number.
        assertEquals("链接无法打开", ShadowToast.getTextOfLatestToast());
        assertNull(route("tzsybm://nav/nowhere/page"));
        assertEquals("暂不支持该页面", ShadowToast.getTextOfLatestToast());
        assertNull(route("tzsybm://nav/game/detail?gameId=abc"));
        assertEquals("跳转链接参数错误", ShadowToast.getTextOfLatestToast());
        // A scheme outside the app's own makes handleUri return false rather than start anything.
        assertFalse(UriRouter.handleUri(RuntimeEnvironment.getApplication(), "mailto:help@example.com", NavigationUtil.getInstance()));
    }

    @Test
    public void theFullScreenViewerShowsTheReloadTipsWhenThePageFails() {
        String url = TestRAsstApplication.server().baseUrl() + "/web/bulletin/2502.html";
        // The full-screen viewer reads its address from the webview_activity_target_url extra, not
        // from the url extra the other viewer gets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenWebViewActivity.class)
                .putExtra("webview_activity_target_url", url);
        FullScreenWebViewActivity viewer = Robolectric.buildActivity(FullScreenWebViewActivity.class, intent).setup().get();
        WebView page = viewer.webView;
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        View tips = viewer.findViewById(R.id.failed_tips_container);

        WebViewClient client = shadowOf(page).getWebViewClient();
        // Simulates a connection failure by calling the client callback directly. The tips
        // container must show, and the reload button must hide it again.
        client.onReceivedError(page, WebViewClient.ERROR_CONNECT, "connection refused", url);
        assertEquals(View.VISIBLE, tips.getVisibility());
        viewer.findViewById(R.id.reload_button).performClick();
        assertEquals(View.GONE, tips.getVisibility());
        // its app links go through the router too
        assertTrue(client.shouldOverrideUrlLoading(page, "tzsy://navigation/game_detail/1003"));
        assertEquals(1003, started().getIntExtra("extra_game_id", 0));
    }
}
