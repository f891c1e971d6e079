/*
 * Unwraps a check response and passes its "ok" flag on: code 0 yields (0, message, ok) from
 * data.ok, and any other code forwards the code and message with an empty-string argument.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final class CheckResultCallback
        extends RequestCallback2 {

    final UserAuthManager manager;

    final RequestCallback2 callback;


    CheckResultCallback(UserAuthManager userAuthManager, Object owner, RequestCallback2 requestCallback) {
        super(owner);
        this.manager = userAuthManager;
        this.callback = requestCallback;
    }

    @Override
    public final void onResult(int code, String message, Object... args) {
        try {
            Logger.debug(this.manager.tag, "code = %d", new Object[]{Integer.valueOf(code)});
            if (code == 0) {
                String response = (String) args[0];
                String data = new JSONObject(response).getString("data");
                boolean ok = new JSONObject(data).getBoolean("ok");
                this.callback.onResult(0, message, Boolean.valueOf(ok));
                return;
            }
            // Non-zero codes carry "" rather than a Boolean, so receivers must check the code
            // before casting args[0].
            this.callback.onResult(code, message, new Object[]{""});
            return;
        } catch (JSONException e) {
            Logger.info(this.manager.tag, "e = ", e);
            // A malformed body reports -20001 but keeps the server message; the callback must be
            // non-null, as no branch checks it.
            this.callback.onResult(-20001, message, new Object[0]);
        }
    }
}
