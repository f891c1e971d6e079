/*
 * Wraps another RequestCallback2 and, on code 0, parses the response text and forwards the integer
 * at data.result, or 0 when that key is missing or can't be read as an int. Other codes pass
 * through with an empty string. A parse error or a missing "data" object becomes code -20001.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final class IntResultCallback extends RequestCallback2 {
    final TradeManager client;
    final RequestCallback2 callback;
    IntResultCallback(TradeManager client, Object owner, RequestCallback2 origin) {
        super(owner);
        this.client = client;
        this.callback = origin;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        try {
            Logger.d(client.tag, "code = %d", code);
            if (code == 0) {
                String data = (String) args[0];
                JSONObject jsonObject = new JSONObject(data);
                int v = jsonObject.getJSONObject("data").optInt("result", 0);
                callback.onResult(0, msg, v);
            } else {
                callback.onResult(code, msg, "");
            }
        } catch (JSONException e) {
            Logger.e(client.tag, "e = ", e);
            callback.onResult(-20001, msg);
        }
    }
}
