package com.fenrelor.syb.client.h5g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.util.NavigationUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.TradeState;

/** Job 42: an H5 game from its detail page, behind the login check, played through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H5GameTest {

    @Test
    public void guestOpensTheGameAfterLoggingInAndThePageTalksToTheApp() throws Exception {
        ShadowLog.stream = System.out;
        String name = H5Play.signUp("h5g");
        NavigationUtil.getInstance().toGameDetailInfo(RuntimeEnvironment.getApplication(), 1009, null, "test");
        GameDetailActivity detail = H5Play.next(GameDetailActivity.class);
        Await.until(() -> detail.gameDetailInfo != null);
        detail.findViewById(R.id.h5_gameOpenBtnIv).performClick();
        System.out.println("CLICKED toast=" + ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 50; i++) { Await.until(() -> true); Thread.sleep(50); }
        System.out.println("AFTER toast=" + ShadowToast.getTextOfLatestToast() + " next=" + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // a guest is sent to log in first
        LoginActivity login = H5Play.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_account)).setText(name);
        ((EditText) login.findViewById(R.id.edit_password)).setText(H5Play.PASSWORD);
        login.findViewById(R.id.button_login).performClick();

        H5gActivity game = H5Play.next(H5gActivity.class);
        Await.until(() -> game.getWebView() != null);
        String page = TestRAsstApplication.server().baseUrl() + "/h5game/1009.html?t=";
        System.out.println("loaded " + shadowOf(H5Play.webView(game)).getLastLoadedUrl());
        assertTrue(shadowOf(H5Play.webView(game)).getLastLoadedUrl().startsWith(page));

        JSONObject loggedIn = H5Play.js(game, "h5g_login", "{\"orientation\":0}");
        System.out.println("login answer " + loggedIn);
        assertEquals(0, loggedIn.getInt("code"));
        JSONObject child = loggedIn.getJSONObject("data").getJSONArray("childAccounts").getJSONObject(0);
        State.Account account = TestRAsstApplication.server().state.byName(name);
        TradeState.Child kept = TestRAsstApplication.server().state.trades.children.get(child.getInt("childUserID"));
        assertEquals(account.userId, kept.userID);
        Await.until(() -> kept.lastLoginAt > 0);

        H5Play.send(game, "CommonModule", "toast", "{\"message\":\"欢迎\"}");
        assertEquals("欢迎", ShadowToast.getTextOfLatestToast());

        JSONObject full = H5Play.js(game, "setFullScreen", "{\"fullScreen\":true}");
        assertEquals(0, full.getInt("code"));

        H5Play.send(game, "CommonModule", "h5g_logout", "{}");
        assertTrue(game.isFinishing());
    }
}
