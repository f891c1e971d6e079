/*
 * Logs the /user/verification_code result and passes only the code and message to the wrapped
 * callback, dropping the response body; nothing is forwarded when the callback is null.
 */
package unnamed;

final class VerificationCodeCallback
        extends RequestCallback2 {

    final UserAuthManager manager;

    final RequestCallback2 callback;


    VerificationCodeCallback(UserAuthManager authManager, Object owner, RequestCallback2 apiCallback) {
        super(owner);
        this.manager = authManager;
        this.callback = apiCallback;
    }

    @Override
    public final void onResult(int code, String message, Object... args) {
        Logger.debug(this.manager.tag, "request = %s, code = %d", new Object[]{"/user/verification_code", Integer.valueOf(code)});
        if (this.callback != null) {
            this.callback.onResult(code, message, new Object[0]);
        }
    }
}
