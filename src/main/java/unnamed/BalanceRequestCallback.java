/*
 * Parses the /user/balance response and forwards the result to the wrapped callback: on code 0 it
 * reads data.balance from the JSON body in args[0], and for any other code it passes -1 as the
 * balance.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final class BalanceRequestCallback
        extends RequestCallback2 {

    final UserAuthManager manager;

    final RequestCallback2 callback;


    BalanceRequestCallback(UserAuthManager authManager, Object owner, RequestCallback2 resultCallback) {
        super(owner);
        this.manager = authManager;
        this.callback = resultCallback;
    }

    @Override
    public final void onResult(int code, String message, Object... args) {
        try {
            Logger.debug(this.manager.tag, "request = %s, code = %d", new Object[]{"/user/balance", Integer.valueOf(code)});
            int balance = -1;
            if (code == 0) {
                String response = (String) args[0];
                String data = new JSONObject(response).getString("data");
                balance = new JSONObject(data).getInt("balance");
            }
            if (this.callback != null) {
                this.callback.onResult(code, message, balance);
                return;
            }
        } catch (JSONException e) {
            // A malformed body becomes code -20001 with an empty message and no arguments,
            // replacing the server's code.
            Logger.info(this.manager.tag, "e = ", e);
            if (this.callback != null) {
                this.callback.onResult(-20001, "", new Object[0]);
            }
        }
    }
}
