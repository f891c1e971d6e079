/*
 * Forwards the price-update reply to the caller's callback unchanged, passing the code, message
 * and extra arguments straight through. Nothing here parses or logs the reply.
 */
package unnamed;

final class PriceUpdateCallback2 extends RequestCallback2 {
    final RequestCallback2 callback;
    final TradeManager manager;

    PriceUpdateCallback2(TradeManager tradeManager, Object owner, RequestCallback2 apiCallback) {
        super(owner);
        this.manager = tradeManager;
        this.callback = apiCallback;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        this.callback.onResult(code, msg, args);
    }
}
