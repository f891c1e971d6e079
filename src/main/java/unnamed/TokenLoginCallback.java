/*
 * Completes a password login. On code 0 it reads the session from the response's data field,
 * attaches the password hash, saves the account, records the last login account and fires the
 * signed-in events. The caller is then notified and push registration is sent whatever the code. A
 * JSON error skips both and reports code -20001 with an empty message.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

final class TokenLoginCallback extends RequestCallback2 {
    final UserAuthManager manager;
    final RequestCallback2 callback;
    final String password;
    final String account;

    TokenLoginCallback(UserAuthManager manager, Object owner, String password, String account, RequestCallback2 callback) {
        super(owner);
        this.manager = manager;
        this.password = password;
        this.account = account;
        this.callback = callback;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        try {
            Logger.debug(manager.tag, "request = %s, code = %d", "/user/token_v2", code);
            if (code == 0) {
                // On success args[0] must be the raw response body as a String, and any other type
                // fails the cast.
                String response = (String) args[0];
                String tmpStr = (new JSONObject(response)).getString("data");
                AuthSession session = manager.authCache;
                Context context = manager.context;
                session.setAuthInfo(tmpStr);
                manager.authCache.authInfo.pwd = this.password;
                (new AccountStore()).saveAccount(manager.context, manager.authCache.authInfo);
                // Accounts where isTTAccount is true remember the server's user name, and others
                // keep the account string the user typed.
                if (manager.authCache.authInfo.isTTAccount()) {
                    manager.authCache.setLastLoginAccount(manager.authCache.authInfo.getUserName());
                } else {
                    manager.authCache.setLastLoginAccount(this.account);
                }

                manager.onLogined(manager.authCache.authInfo);
            }

            if (callback != null) {
                callback.onResult(code, msg);
            }

            manager.registPushUserId();
        } catch (JSONException e) {
            Logger.error(manager.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
