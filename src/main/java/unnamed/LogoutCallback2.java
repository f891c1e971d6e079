/*
 * Handles the logout response. On code 0 it clears the local session and signs analytics off, then
 * passes code and message, but not the extra arguments, to the caller's callback when one is
 * given.
 */
package unnamed;

final class LogoutCallback2 extends RequestCallback2 {
    final UserAuthManager manager;
    final RequestCallback2 callback;

    LogoutCallback2(UserAuthManager manager, Object owner, RequestCallback2 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        Logger.debug(manager.tag, "request = %s, code = %d", "/user/logout", code);
        if (code == 0) {
            manager.clearLoginState();
            manager.onLogout();
        }

        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
