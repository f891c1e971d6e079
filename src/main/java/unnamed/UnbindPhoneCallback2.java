/*
 * Handles the unbind-phone response, logged under the /user/phone label. On code 0 it blanks the
 * stored phone and persists the session if one exists. Code and message then go to the caller's
 * callback when one is present.
 */
package unnamed;

final class UnbindPhoneCallback2 extends RequestCallback2 {
    final UserAuthManager manager;
    final RequestCallback2 callback;

    UnbindPhoneCallback2(UserAuthManager manager, Object owner, RequestCallback2 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        Logger.debug(manager.tag, "request = %s, code = %d", "/user/phone", code);
        if (code == 0) {
            AuthSession session = manager.authCache;
            if (session.authInfo != null) {
                session.authInfo.setPhone("");
                session.persist();
            }
        }

        if (callback != null) {
            callback.onResult(code, msg);
        }

    }
}
