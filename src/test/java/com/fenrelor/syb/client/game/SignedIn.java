package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertFalse;

import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;

import stubserver.State;
import unnamed.CryptoUtil;
import unnamed.ManagerRegistry;
import unnamed.RequestCallback2;
import unnamed.UserService;

/** A user the stand-in server knows, signed in through the app's own login request. */
public final class SignedIn {

    private static final String PASSWORD = "secret12";

    private SignedIn() {
    }

    /** No one signed in (a sign-in of an earlier test in this JVM may still be cached). */
    public static void guest() {
        ManagerRegistry.findManager(UserService.class).clearLoginState();
    }

    public static State.Account user(String name) {
        State.Account account = TestRAsstApplication.server().state.register(name, CryptoUtil.md5(PASSWORD));
        UserService users = ManagerRegistry.findManager(UserService.class);
        boolean[] answered = {false};
        users.login(name, PASSWORD, new RequestCallback2(SignedIn.class) {
            @Override
            public void onResult(int state, String msg, Object... params) {
                answered[0] = true;
            }
        });
        Await.until(() -> answered[0]);
        assertFalse(users.isGuest());
        return account;
    }
}
