/*
 * Completes a login started by LoginHandler and answers the page through the stored callback.
 */
package unnamed;

final class LoginCallback extends RequestCallback2 {


    final LoginHandler handler;
    final JsResponder callback;

    LoginCallback(LoginHandler handler, JsResponder callback) {
        super(null);
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onResult(int code, String msg, Object... params) {

        JsResult response;
        // Cleared first, so a later h5g_login call can start a new login.
        this.handler.loginInProgress = false;
        if (code == 0) {

            EventBus.getInstance().post(20, null);

        } else {
            Logger.w("H5gManager", "login failure,server code= %d, msg=%s", code, msg);
            // Every server failure reaches the page as -1102 with the server's message, while the
            // original code goes only to the log.
            code = -1102;
        }

        if (code == 0) {
            // On success the first extra parameter, a JSON string, becomes the result data.
            response = new JsResult(GsonFactory.getGson().fromJson((String) params[0], Object.class));
        } else {
            response = JsResult.of(code, msg);
        }

        callback.respond(response);

    }
}
