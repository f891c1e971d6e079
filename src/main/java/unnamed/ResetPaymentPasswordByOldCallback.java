/*
 * Handles a payment-password change made with the old password. On code 0 with a blank new
 * password, the session's pay-password flag is set to false, and a non-blank one leaves the flag
 * as it is. The code is then logged and forwarded to any caller callback.
 */
package unnamed;

final class ResetPaymentPasswordByOldCallback extends RequestCallback2 {
    final UserAuthManager manager;
    final String password;
    final RequestCallback2 callback;

    ResetPaymentPasswordByOldCallback(UserAuthManager manager, Object owner, String password, RequestCallback2 callback) {
        super(owner);
        this.manager = manager;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        if (code == 0 && StringUtil.isBlank(password)) {
            manager.authCache.setPayPassword(false);
        }

        Logger.debug(manager.tag, "request = %s , code = %d", "/user/reset_password", code);
        if (callback != null) {
            callback.onResult(code, msg);
        }

    }
}
