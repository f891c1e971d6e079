/*
 * Wraps another RequestCallback2. On code 0 it reads the "data" value from the response text, maps
 * it with Gson into an OrderDetailInfo and forwards that. Other codes pass through with an empty
 * string. A JSON parse error gives code -20001; only JSONException is caught, so errors from the
 * Gson mapping reach the caller.
 */
package unnamed;

import com.fenrelor.syb.model.OrderDetailInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderDetailCallback2 extends RequestCallback2 {
    final TradeManager client;
    final RequestCallback2 callback;
    OrderDetailCallback2(TradeManager client, Object owner, RequestCallback2 origin) {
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
                data = jsonObject.getString("data");
                OrderDetailInfo info = JsonParser.getGson().fromJson(data, OrderDetailInfo.class);
                callback.onResult(0, msg, info);
            } else {
                callback.onResult(code, msg, "");
            }
        } catch (JSONException e) {
            Logger.e(client.tag, "e = ", e);
            callback.onResult(-20001, msg);
        }
    }
}
