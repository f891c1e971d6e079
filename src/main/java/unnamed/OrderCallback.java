/*
 * Turns the order request's raw reply into an OrderInfo for the caller's callback. A code of 0
 * parses the reply body, and any other code is passed through with an empty payload.
 */
package unnamed;

import com.fenrelor.syb.model.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderCallback extends RequestCallback2 {
    final RequestCallback2 callback;
    final TradeManager manager;

    OrderCallback(TradeManager tradeManager, Object obj, RequestCallback2 apiCallback) {
        super(obj);
        this.manager = tradeManager;
        this.callback = apiCallback;
    }

    @Override
    public final void onResult(int i, String str, Object... objArr) {
        try {
            Logger.d(this.manager.tag, "code = %d", Integer.valueOf(i));
            if (i == 0) {
                // On code 0 the first extra argument must be the reply body as a String. Its
                // "data" member is read as text and then mapped to OrderInfo with Gson.
                String string = new JSONObject((String) objArr[0]).getString("data");
                OrderInfo orderInfo = JsonParser.getGson().fromJson(string, OrderInfo.class);
                this.callback.onResult(0, str, orderInfo);
                return;
            }
            this.callback.onResult(i, str, "");
        } catch (JSONException e) {
            Logger.i(this.manager.tag, "e = ", e);
            // A body that isn't JSON, or that has no "data" key, is reported as -20001 with the
            // original message.
            this.callback.onResult(-20001, str);
        }
    }
}
