package unnamed;

/**
 * Forwards the code, message and the args array to the wrapped callback unchanged.
 */
final class TradeLockPassThroughCallback extends ApiCallback {
    final TradeManager client;
    final ApiCallback callback;
    TradeLockPassThroughCallback(TradeManager client, Object owner, ApiCallback origin) {
        super(owner);
        this.client = client;
        this.callback = origin;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        callback.onResult(code, msg, args);
    }
}
