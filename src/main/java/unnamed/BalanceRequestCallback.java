package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final class BalanceRequestCallback
        extends RequestCallback2 {

    final UserAuthManager manager;

    final RequestCallback2 callback;


    BalanceRequestCallback(UserAuthManager paramAccountManager, Object paramObject, RequestCallback2 paramApiCallback) {
        super(paramObject);
        this.manager = paramAccountManager;
        this.callback = paramApiCallback;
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
        } catch (JSONException localJSONException) {
            Logger.info(this.manager.tag, "e = ", localJSONException);
            if (this.callback != null) {
                this.callback.onResult(-20001, "", new Object[0]);
            }
        }
    }
}
