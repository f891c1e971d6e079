/*
 * Wraps another RequestCallback2 for the pay-password check and logs the request path. On code 0
 * it forwards the boolean at data.ok, which is false when the key is missing. Other codes pass
 * through with an empty string, and a parse error or a missing "data" object becomes code -20001.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final class PayPasswordCallback extends RequestCallback2 {
    final TradeManager client;
    final RequestCallback2 callback;
    PayPasswordCallback(TradeManager client, Object owner, RequestCallback2 origin) {
        super(owner);
        this.client = client;
        this.callback = origin;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        Logger.d(client.tag, "request = %s, code = %d", "/user/validate_pay_password", code);
        try {
            Logger.d(client.tag, "code = %d", code);
            if (code == 0) {
                String data = (String) args[0];
                JSONObject jsonObject = new JSONObject(data);
                boolean ret = jsonObject.getJSONObject("data").optBoolean("ok");
                callback.onResult(0, msg, ret);
            } else {
                callback.onResult(code, msg, "");
            }
        } catch (JSONException e) {
            Logger.e(client.tag, "e = ", e);
            callback.onResult(-20001, msg);
        }
    }
}
