/*
 * Logs the response code of the first-shared invitation request under the manager's tag and does
 * nothing else with it.
 */
package unnamed;

final class FirstShareCallback extends RequestCallback2 {
    final UserAuthManager manager;

    FirstShareCallback(UserAuthManager manager, Object owner) {
        super(owner);
        this.manager = manager;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        Logger.debug(manager.tag, "request = %s, code = %d", "/invitation/first_shared", code);
    }
}
