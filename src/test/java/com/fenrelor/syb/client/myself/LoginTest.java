/*
 * Exercises LoginActivity against the stub server. Each test is a guest at its start and end
 * through GuestFirst, registers an account through Accounts and reaches the login screen through
 * NavigationUtil. Success is judged three ways: by the toast, by the next started activity, and by
 * the server mapping the app's saved access token back to the same user name. A failed login must
 * leave the app a guest with no screen started. A login-gated navigation must carry its target
 * through the login, and HomeActivity must sign the last account in again on its own.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.util.NavigationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** Login with password, the login-gated navigation, and silent re-login on home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest extends GuestFirst {

    private static LoginActivity open(Intent intent) {
        // Checking the intent's target first makes a navigation that went elsewhere fail here, not
        // somewhere inside the build.
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void login(LoginActivity login, String account, String password) {
        login.accountEdit.setText(account);
        login.passwordEdit.setText(password);
        login.loginButton.performClick();
    }

    private static State state() {
        return TestRAsstApplication.server().state;
    }

    @Test
    public void loginWithPasswordGoesHome() {
        String name = Accounts.register();
        NavigationUtil.getInstance().toLogin(app());
        LoginActivity login = open(nextStarted());
        // the last account is filled in; the button waits for the password
        assertEquals(name, login.accountEdit.getText().toString());
        // The button stays off until a password is entered.
        assertFalse(login.loginButton.isEnabled());
        login.passwordEdit.setText(Accounts.PASSWORD);
        assertTrue(login.loginButton.isEnabled());
        login.loginButton.performClick();
        // peek leaves the intent queued, so nextStarted below still reads it.
        Await.until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        AuthInfo auth = Accounts.users().getAuthInfo();
        assertEquals(name, auth.getUserName());
        // byToken resolves the saved token on the server, which shows the login opened a live
        // session there.
        assertEquals(name, state().byToken(auth.getAccessToken()).username);
    }

    @Test
    public void unknownAccountOrWrongPasswordStaysOnLogin() {
        String name = Accounts.register();
        NavigationUtil.getInstance().toLogin(app());
        LoginActivity login = open(nextStarted());
        // Each failure's toast carries the server's error code in parentheses.
        login(login, name + "x", Accounts.PASSWORD);
        Accounts.toastIs("账号不存在(-100)");
        login(login, name, Accounts.PASSWORD + "x");
        Accounts.toastIs("密码错误(-101)");
        assertTrue(Accounts.users().isGuest());
        assertFalse(login.isFinishing());
        // Neither failed attempt started any screen.
        assertNull(nextStarted());
        // a blank password cannot be sent
        login.passwordEdit.setText("  ");
        assertFalse(login.loginButton.isEnabled());
    }

    @Test
    public void aLoginGatedScreenOpensAfterLogin() {
        String name = Accounts.register();
        NavigationUtil.getInstance().toUserDetailInfo(app());
        Intent intent = nextStarted();
        // The gated navigation starts the login screen instead, with the name of the navigation
        // method as targetMethod so it can be run after login.
        assertEquals("toUserDetailInfo", intent.getStringExtra("targetMethod"));
        LoginActivity login = open(intent);
        login(login, name, Accounts.PASSWORD);
        // The login screen finishes itself, and the navigation it carried then starts the user
        // detail screen.
        Await.until(login::isFinishing);
        assertEquals(UserDetailInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeSignsTheLastAccountInAgain() {
        // the account is kept on the storage the user allowed
        shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        String name = Accounts.register();
        // Registering leaves the app a guest, so a later switch away from guest can only come from
        // HomeActivity's own sign-in.
        assertTrue(Accounts.users().isGuest());
        Robolectric.buildActivity(HomeActivity.class).setup();
        Await.until(() -> !Accounts.users().isGuest());
        AuthInfo auth = Accounts.users().getAuthInfo();
        assertEquals(name, auth.getUserName());
        assertEquals(name, state().byToken(auth.getAccessToken()).username);
    }
}
