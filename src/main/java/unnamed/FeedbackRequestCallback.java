/*
 * Logs the /app/feedback result and forwards the code and message to the wrapped callback with no
 * arguments, dropping any response body; with a null callback it only logs.
 */
package unnamed;

final class FeedbackRequestCallback
        extends RequestCallback2 {

    final UserAuthManager manager;

    final RequestCallback2 callback;


    FeedbackRequestCallback(UserAuthManager userAuthManager, Object owner, RequestCallback2 requestCallback) {
        super(owner);
        this.manager = userAuthManager;
        this.callback = requestCallback;
    }

    @Override
    public final void onResult(int code, String message, Object... args) {
        Logger.debug(this.manager.tag, "request = %s , code = %d", new Object[]{"/app/feedback", Integer.valueOf(code)});
        if (this.callback != null) {
            this.callback.onResult(code, message, new Object[0]);
        }
    }
}
