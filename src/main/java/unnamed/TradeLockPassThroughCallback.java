/*
 * Callback that hands each result, with its code, message and arguments unchanged, to the callback
 * it wraps; the owner goes to the superclass.
 */
package unnamed;

final class TradeLockPassThroughCallback extends RequestCallback2 {
    final TradeManager client;
    final RequestCallback2 callback;
    TradeLockPassThroughCallback(TradeManager client, Object owner, RequestCallback2 origin) {
        super(owner);
        this.client = client;
        this.callback = origin;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        callback.onResult(code, msg, args);
    }
}
