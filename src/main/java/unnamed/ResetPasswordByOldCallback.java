/*
 * Handles a password change made with the old password. On code 0 the local session is cleared,
 * leaving the app signed out, and code and message are then forwarded to the caller's callback if
 * one is present.
 */
package unnamed;

final class ResetPasswordByOldCallback extends RequestCallback2 {
    final UserAuthManager manager;
    final RequestCallback2 callback;

    ResetPasswordByOldCallback(UserAuthManager manager, Object owner, RequestCallback2 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        Logger.debug(manager.tag, "request = %s , code = %d", "/user/reset_password", code);
        if (code == 0) {
            manager.clearLoginState();
        }

        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
