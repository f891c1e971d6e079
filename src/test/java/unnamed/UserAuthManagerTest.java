/*
 * Checks the user's sign-in against the shared stub server's State. Each test registers a fresh
 * account there with its MD5 password and signs in through the registered UserService. A freshly
 * built UserAuthManager, read after init, then shows what the next app start would load. Storage
 * permissions are granted or denied through Robolectric's shadow application to control whether
 * AccountStore reads the remembered account. The renewal test shortens expireTime in place to
 * trigger a refresh, then makes the server refuse the refresh token.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.model.AuthInfo;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.State;

/**
 * The account the user signs in with: kept for the next start (the sign-in and the remembered account), its access
 * token renewed shortly before it runs out, and the sign-in dropped once the server refuses the renewal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRAsstApplication.class)
public class UserAuthManagerTest {

    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    private final Application app = RuntimeEnvironment.getApplication();
    private final State state = TestRAsstApplication.server().state;
    private final UserService users = ManagerRegistry.findManager(UserService.class);

    private String signIn(String password) {
        // Up to eight digits of nanoTime, so each call gets a new name against the same shared
        // State.
        String name = "acct" + System.nanoTime() % 100000000;
        state.register(name, CryptoUtil.md5(password));
        // Starts at 1 so the wait ends only on code 0; a failed login never ends it.
        int[] result = {1};
        users.login(name, password, new RequestCallback2(this) {
            @Override
            public void onResult(int code, String msg, Object... args) {
                result[0] = code;
            }
        });
        Await.until(() -> result[0] == 0);
        return name;
    }

    /** What a new start of the app reads back. */
    private AuthInfo keptSignIn() {
        UserAuthManager restarted = new UserAuthManager(app);
        restarted.init();
        try {
            return restarted.getAuthInfo();
        } finally {
            // uninit in finally so the extra manager is released even when reading throws.
            restarted.uninit();
        }
    }

    @After
    public void signOut() {
        users.clearLoginState();
    }

    @Test
    public void signInAndAccountAreKeptForTheNextStart() {
        shadowOf(app).grantPermissions(STORAGE);
        String name = signIn("secret1");
        assertEquals(users.getAuthInfo().getAccessToken(), keptSignIn().getAccessToken());
        assertEquals(name, users.getLastLoginAccount());
        AuthInfo remembered = new AccountStore().loadAccount(app);
        assertEquals(name, remembered.getUserName());
        assertEquals(CryptoUtil.md5("secret1"), remembered.pwd);

        // without storage access the account book is not read
        shadowOf(app).denyPermissions(STORAGE);
        assertNull(new AccountStore().loadAccount(app));
        // signing out drops the kept sign-in
        users.clearLoginState();
        assertTrue(users.isGuest());
        assertNull(keptSignIn());
    }

    @Test
    public void tokenIsRenewedNearItsEndAndARefusedRenewalSignsOut() {
        signIn("secret2");
        String first = users.getAuthInfo().getAccessToken();
        // two hours left: nothing to do
        users.refreshAccessTokenIfNeeded();
        assertFalse(users.inRefreshingAccessToken());

        // One minute left is near enough to the end for refreshAccessTokenIfNeeded to start a
        // renewal, where two hours was not.
        users.getAuthInfo().expireTime = new Date(System.currentTimeMillis() + 60 * 1000);
        users.refreshAccessTokenIfNeeded();
        assertTrue(users.inRefreshingAccessToken());
        Await.until(() -> !users.inRefreshingAccessToken());
        String renewed = users.getAuthInfo().getAccessToken();
        assertNotEquals(first, renewed);
        // The renewed token must last more than an hour from now.
        assertTrue(users.getAuthInfo().expireTime.after(new Date(System.currentTimeMillis() + 60 * 60 * 1000)));
        assertEquals(renewed, keptSignIn().getAccessToken());

        // the server no longer takes the refresh token
        state.expireToken(users.getAuthInfo().getRefreshToken());
        // The expiry is far off again after renewal, so the refresh is forced directly, not
        // through the IfNeeded check.
        users.refreshAccessToken();
        Await.until(users::isGuest);
        assertNull(keptSignIn());
    }
}
