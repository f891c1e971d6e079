package unnamed;

final class PriceUpdateCallback2 extends ApiCallback {
    final ApiCallback callback;
    final TradeManager manager;

    PriceUpdateCallback2(TradeManager tradeManager, Object obj, ApiCallback apiCallback) {
        super(obj);
        this.manager = tradeManager;
        this.callback = apiCallback;
    }

    @Override
    public final void onResult(int i, String str, Object... objArr) {
        this.callback.onResult(0, str, objArr);
    }
}
