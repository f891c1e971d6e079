/*
 * Wraps another RequestCallback2 and turns a raw JSON response into the string under its "body"
 * key before passing it on. Code 200 is the only success code here; any other code is forwarded
 * with an empty string. A JSON parse failure or a missing "body" key is reported as code -20001
 * with no payload.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final class BodyExtractCallback extends RequestCallback2 {
    final TradeManager client;
    final RequestCallback2 callback;
    BodyExtractCallback(TradeManager client, Object owner, RequestCallback2 origin) {
        super(owner);
        this.client = client;
        this.callback = origin;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        Logger.d(client.tag, "request = %s, code = %d", ConfirmDialogListenerFactory.getRequestPath(), code);
        String data;
        try {
            Logger.d(client.tag, "code = %d", code);
            if (code == 200) {
                // args[0] must be the response text as a String.
                data = (String) args[0];
                JSONObject jsonObject = new JSONObject(data);
                data = jsonObject.getString("body");
                callback.onResult(code, msg, data);
            } else {
                callback.onResult(code, msg, "");
            }
        } catch (JSONException e) {
            Logger.e(client.tag, "e = ", e);
            callback.onResult(-20001, msg);
        }
    }
}
