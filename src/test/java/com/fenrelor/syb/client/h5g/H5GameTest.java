package com.fenrelor.syb.client.h5g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.WindowManager;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;
import com.fenrelor.syb.widget.dialog.H5ForbidPlayDialog;

import java.io.File;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.TradeState;
import unnamed.JsBridge;
import unnamed.ManagerRegistry;
import unnamed.PathManager;
import unnamed.PropertyStore;
import unnamed.UserService;

/**
 * An H5 game opened from its detail page, behind the login check, and played through the JS
 * bridge (the page's calls reach CommonModule and are answered in the page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H5GameTest {

    private static Fragment shown(H5gActivity game, Class<?> type) {
        for (Fragment f : game.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void guestLogsInThenPlaysAndThePageTalksToTheApp() throws Exception {
        String name = H5Play.signUp("h5g");
        NavigationUtil.getInstance().toGameDetailInfo(RuntimeEnvironment.getApplication(), 1009, null, "test");
        GameDetailActivity detail = H5Play.next(GameDetailActivity.class);
        Await.until(() -> detail.gameDetailInfo != null);
        detail.findViewById(R.id.h5_gameOpenBtnIv).performClick();

        // a guest logs in first, then the game opens on its page from the server
        LoginActivity login = H5Play.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_account)).setText(name);
        ((EditText) login.findViewById(R.id.edit_password)).setText(H5Play.PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        H5gActivity game = H5Play.next(H5gActivity.class);
        Await.until(() -> game.getWebView() != null);
        String page = TestRAsstApplication.server().baseUrl() + "/h5game/1009.html";
        assertTrue(shadowOf(H5Play.webView(game)).getLastLoadedUrl().startsWith(page));
        assertEquals("猫咪捕鱼", game.gameName);
        // once the page has loaded the app gives it the page side of the bridge
        android.webkit.WebView view = H5Play.webView(game);
        Await.until(() -> H5gActivity.jsString != null && H5gActivity.jsString.contains("WebViewJavascriptBridge"));
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("window.WebViewJavascriptBridge = {"));

        // the page logs the player in: it gets the child account, the server records the login
        JSONObject loggedIn = H5Play.js(game, "h5g_login", "{\"orientation\":0}");
        assertEquals(0, loggedIn.getInt("code"));
        JSONObject child = loggedIn.getJSONObject("data").getJSONArray("childAccounts").getJSONObject(0);
        State.Account account = TestRAsstApplication.server().state.byName(name);
        TradeState.Child kept = TestRAsstApplication.server().state.trades.children.get(child.getInt("childUserID"));
        assertEquals(account.userId, kept.userID);
        assertEquals(1009, loggedIn.getJSONObject("data").getInt("gameId"));
        Await.until(() -> kept.lastLoginAt > 0);
        // and the game's bulletin pops up
        Await.until(() -> shown(game, H5AnnouncementDialog.class) != null);

        H5Play.send(game, "CommonModule", "toast", "{\"message\":\"欢迎来到猫咪捕鱼\"}");
        assertEquals("欢迎来到猫咪捕鱼", ShadowToast.getTextOfLatestToast());
        int translucent = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        assertEquals(0, game.getWindow().getAttributes().flags & translucent);
        assertEquals(0, H5Play.js(game, "setFullScreen", "{\"fullScreen\":true}").getInt("code"));
        assertEquals(translucent, game.getWindow().getAttributes().flags & translucent);
        H5Play.send(game, "CommonModule", "h5g_logout", "{}");
        assertTrue(game.isFinishing());
    }

    @Test
    public void wrongCallsAreRefusedAndALoggedOutPlayerIsNotLoggedIn() throws Exception {
        H5Play.logIn("h5r");
        H5gActivity game = H5Play.play(1010, "h5.example.pixeladventure");

        // a method this version does not have: -1 and a notice
        assertEquals(-1, H5Play.js(game, "h5g_unknown", "{}").getInt("code"));
        assertEquals(game.getString(R.string.this_version_is_not_support), ShadowToast.getTextOfLatestToast());
        // a module the app does not have answers -1 at once
        JsBridge bridge = (JsBridge) shadowOf(H5Play.webView(game)).getJavascriptInterface("TTJSBridge");
        assertEquals(-1, new JSONObject(bridge.invoke("PayModule", "h5g_pay", "{}", "")).getInt("code"));

        // logged out meanwhile: the game's login fails
        ManagerRegistry.findManager(UserService.class).clearLoginState();
        assertEquals(-1102, H5Play.js(game, "h5g_login", "{\"orientation\":1}").getInt("code"));
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());

        // back once only warns, twice leaves
        game.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void aGameWithThePlayTimeLimitCountsPlayAndStopsItDuringTheBreak() throws Exception {
        H5Play.logIn("h5t");
        File state = new File(PathManager.getAaPath(), PathManager.getAaFileName());
        assertFalse(state.exists());

        // the game limits play time: once the player is in, the counter starts and keeps the play start
        H5gActivity first = H5Play.play(1009, "h5.example.catfishing");
        assertEquals(0, H5Play.js(first, "h5g_login", "{}").getInt("code"));
        Await.until(state::exists);
        assertEquals("false", PropertyStore.get(state.getPath(), "forbid"));
        assertNull(shown(first, H5ForbidPlayDialog.class));

        // after three hours the limit imposed a break, which is still running: the game is stopped
        Properties breakTime = new Properties();
        breakTime.put("t", String.valueOf(System.currentTimeMillis() - 10 * 60 * 1000L));
        breakTime.put("forbid", "true");
        PropertyStore.save(PathManager.getAaPath(), PathManager.getAaFileName(), breakTime);
        H5gActivity again = H5Play.play(1009, "h5.example.catfishing");
        assertEquals(0, H5Play.js(again, "h5g_login", "{}").getInt("code"));
        Await.until(() -> shown(again, H5ForbidPlayDialog.class) != null);
        assertFalse(((H5ForbidPlayDialog) shown(again, H5ForbidPlayDialog.class)).isCancelable());
    }
}
