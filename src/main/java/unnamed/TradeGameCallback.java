/*
 * Wraps another RequestCallback2. On code 0 it maps the "data" value of the response text with
 * Gson into a TradeGameInfo and forwards that. Other codes pass through with an empty string. Any
 * exception, whether from parsing, the cast of args[0] or the mapping, is logged and reported as
 * code -20005 with no payload.
 */
package unnamed;

import com.fenrelor.syb.model.TradeGameInfo;

import org.json.JSONObject;

final class TradeGameCallback extends RequestCallback2 {
    final TradeManager client;
    final RequestCallback2 callback;
    TradeGameCallback(TradeManager client, Object owner, RequestCallback2 origin) {
        super(owner);
        this.client = client;
        this.callback = origin;
    }

    @Override
    public final void onResult(int code, String msg, Object... args){
        try {
            Logger.d(client.tag, "code = %d", code);
            if (code == 0) {
                String data = (String) args[0];
                JSONObject jsonObject = new JSONObject(data);
                data = jsonObject.getString("data");
                TradeGameInfo info = JsonParser.getGson().fromJson(data, TradeGameInfo.class);
                callback.onResult(0, msg, info);
            } else {
                callback.onResult(code, msg, "");
            }
        } catch (Exception e) {
            Logger.e(client.tag, "e = ", e);
            callback.onResult(-20005, msg);
        }
    }
}
