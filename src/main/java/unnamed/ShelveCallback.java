/*
 * Relays the reply to the request that takes a listing off sale. Code 0 passes the raw reply
 * string to the caller's callback, and other codes pass the code and message with an empty
 * payload.
 */
package unnamed;

final class ShelveCallback extends RequestCallback2 {
    final RequestCallback2 callback;
    final TradeManager manager;

    ShelveCallback(TradeManager tradeManager, Object owner, RequestCallback2 apiCallback) {
        super(owner);
        this.manager = tradeManager;
        this.callback = apiCallback;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        try {
            Logger.d(this.manager.tag, "code = %d", Integer.valueOf(code));
            if (code == 0) {
                String response = (String) args[0];
                this.callback.onResult(0, msg, response);
                return;
            }
            this.callback.onResult(code, msg, "");
        } catch (Exception e) {
            Logger.i(this.manager.tag, "e = ", e);
            this.callback.onResult(-20005, msg);
        }
    }
}
