/*
 * Handles the bind-phone response. On code 0 it stores the requested phone in the session's
 * AuthInfo and persists it, skipping this when no one is signed in. The caller's callback then
 * gets the code and message, without the extra arguments.
 */
package unnamed;

final class BindPhoneCallback2 extends RequestCallback2 {
    final UserAuthManager manager;
    final String phone;
    final RequestCallback2 callback;

    BindPhoneCallback2(UserAuthManager manager, Object owner, String phone, RequestCallback2 callback) {
        super(owner);
        this.manager = manager;
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        Logger.debug(manager.tag, "request = %s, code = %d", "/user/phone", code);
        if (code == 0) {
            AuthSession session = manager.authCache;
            String phone = this.phone;
            if (session.authInfo != null) {
                session.authInfo.setPhone(phone);
                session.persist();
            }
        }


        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
