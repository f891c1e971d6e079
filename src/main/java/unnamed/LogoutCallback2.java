package unnamed;

final class LogoutCallback2 extends ApiCallback {
    final UserAuthManager manager;
    final ApiCallback callback;

    LogoutCallback2(UserAuthManager manager, Object owner, ApiCallback callback) {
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
