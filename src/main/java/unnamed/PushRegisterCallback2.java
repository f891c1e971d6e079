package unnamed;

final class PushRegisterCallback2 extends RequestCallback2 {
    final RequestCallback2 callback;
    final PushRegisterManager manager;

    PushRegisterCallback2(PushRegisterManager pushRegisterManager, Object obj, RequestCallback2 apiCallback) {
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
