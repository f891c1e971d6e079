/*
 * Logs the result code of the device-token registration, then passes the code and message to the
 * caller's callback. Extra arguments are dropped, and a null callback is skipped.
 */
package unnamed;

final class PushRegisterCallback2 extends RequestCallback2 {
    final RequestCallback2 callback;
    final PushRegisterManager manager;

    PushRegisterCallback2(PushRegisterManager pushRegisterManager, Object owner, RequestCallback2 apiCallback) {
        super(owner);
        this.manager = pushRegisterManager;
        this.callback = apiCallback;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        Logger.d(this.manager.tag, "code = %d", Integer.valueOf(code));
        if (this.callback != null) {
            this.callback.onResult(code, msg);
        }
    }
}
