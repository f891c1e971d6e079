package unnamed;

final class PriceUpdateCallback2 extends RequestCallback2 {
    final RequestCallback2 callback;
    final TradeManager manager;

    PriceUpdateCallback2(TradeManager tradeManager, Object obj, RequestCallback2 apiCallback) {
        super(obj);
        this.manager = tradeManager;
        this.callback = apiCallback;
    }

    @Override
    public final void onResult(int i, String str, Object... objArr) {
        this.callback.onResult(i, str, objArr);
    }
}
