/*
 * Completes a registration: on code 0 it stores the returned auth data in the manager's
 * AuthSession, records an MD5 of the plain password, saves the account, remembers the login name
 * and marks the user logged in. The caller then gets the code, and registPushUserId runs for
 * failures too.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterCallback
        extends RequestCallback2 {

    final UserAuthManager manager;

    final String password;

    final String account;

    final RequestCallback2 callback;


    RegisterCallback(UserAuthManager authManager, Object owner, String plainPassword, String accountName, RequestCallback2 apiCallback) {
        super(owner);
        this.manager = authManager;
        this.password = plainPassword;
        this.account = accountName;
        this.callback = apiCallback;
    }


    @Override
    public final void onResult(int code, String message, Object... args) {
        try {
            Logger.debug(this.manager.tag, "request = %s code = %d", new Object[]{"/user/register", Integer.valueOf(code)});
            if (code == 0) {
                String response = (String) args[0];
                String data = new JSONObject(response).getString("data");
                this.manager.authCache.setAuthInfo(data);
                // setAuthInfo has already persisted authInfo, so this pwd reaches AccountStore but
                // not the prefs cache until a later persist.
                this.manager.authCache.authInfo.pwd = CryptoUtil.md5(this.password);
                new AccountStore();
                AccountStore.saveAccount(this.manager.context, this.manager.authCache.authInfo);
                // When isTTAccount is true the server's user name is remembered, otherwise the
                // account typed at registration.
                if (this.manager.authCache.authInfo.isTTAccount()) {
                    this.manager.authCache.setLastLoginAccount(this.manager.authCache.authInfo.getUserName());
                } else {
                    this.manager.authCache.setLastLoginAccount(this.account);
                }
                this.manager.onLogined(this.manager.authCache.authInfo);
            }
            if (this.callback != null) {
                this.callback.onResult(code, message, new Object[0]);
            }
            this.manager.registPushUserId();
        } catch (JSONException e) {
            // A malformed body reports -20001 and skips registPushUserId.
            Logger.info(this.manager.tag, "e = ", e);
            if (this.callback != null) {
                this.callback.onResult(-20001, "", new Object[0]);
            }
        }
    }
}
