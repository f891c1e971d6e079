package unnamed;

final class ShelveCallback extends RequestCallback2 {
    final RequestCallback2 callback;
    final TradeManager manager;

    ShelveCallback(TradeManager tradeManager, Object obj, RequestCallback2 apiCallback) {
        super(obj);
        this.manager = tradeManager;
        this.callback = apiCallback;
    }

    @Override
    public final void onResult(int i, String str, Object... objArr) {
        try {
            Logger.d(this.manager.tag, "code = %d", Integer.valueOf(i));
            if (i == 0) {
                String str2 = (String) objArr[0];
                this.callback.onResult(0, str, str2);
                return;
            }
            this.callback.onResult(i, str, "");
        } catch (Exception e) {
            Logger.i(this.manager.tag, "e = ", e);
            this.callback.onResult(-20005, str);
        }
    }
}
