package unnamed;

final class ResetPasswordCallback extends ApiCallback {
    final UserAuthManager manager;
    final ApiCallback callback;

    ResetPasswordCallback(UserAuthManager manager, Object owner, ApiCallback callback) {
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
