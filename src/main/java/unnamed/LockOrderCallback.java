/*
 * Answers an mg_pay request with the order-lock outcome. On code 0 the first extra parameter, a
 * JSON string, is parsed into the result data; any other code goes back with its message.
 */
package unnamed;

final class LockOrderCallback extends RequestCallback2 {

    final MgPayHandler handler;
    final JsResponder callback;

    LockOrderCallback(MgPayHandler handler, Object owner, JsResponder callback) {
        super(owner);
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onResult(int code, String msg, Object... params) {
        if (code == 0) {
            this.callback.respond(new JsResult(GsonFactory.getGson().fromJson((String) params[0], Object.class)));
        } else {
            this.callback.respond(JsResult.of(code, msg));
        }

    }
}
