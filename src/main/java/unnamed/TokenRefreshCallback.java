/*
 * Finishes a /user/token_v2 refresh: it always clears the manager's refreshing flag, then on code
 * 0 stores the new auth data through AuthSession.setAuthInfo, which also persists it.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final class TokenRefreshCallback
        extends RequestCallback2 {

    final UserAuthManager manager;


    TokenRefreshCallback(UserAuthManager authManager, Object owner) {
        super(owner);
        this.manager = authManager;
    }

    @Override
    public final void onResult(int code, String message, Object... args) {
        // Cleared before parsing, so a failed or malformed refresh never leaves the flag set.
        this.manager.refreshing = false;
        try {
            Logger.debug(this.manager.tag, "request = %s, code = %d", new Object[]{"/user/token_v2", Integer.valueOf(code)});
            if (code == 0) {
                message = (String) args[0];
                message = new JSONObject(message).getString("data");
                this.manager.authCache.setAuthInfo(message);
                return;
            }
        } catch (JSONException e) {
            Logger.info(this.manager.tag, "e = ", e);
        }
    }
}
