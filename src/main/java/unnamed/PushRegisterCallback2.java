package unnamed;

final class PushRegisterCallback2 extends ApiCallback {
    final ApiCallback callback;
    final PushRegisterManager manager;

    PushRegisterCallback2(PushRegisterManager pushRegisterManager, Object obj, ApiCallback apiCallback) {
        super(obj);
        this.manager = pushRegisterManager;
        this.callback = apiCallback;
    }

    @Override
    public final void onResult(int i, String str, Object... objArr) {
        Logger.d(this.manager.tag, "code = %d", Integer.valueOf(i));
        if (this.callback != null) {
            this.callback.onResult(i, str);
        }
    }
}
