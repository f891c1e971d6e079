/*
 * Relays the order result for h5g_pay. Code 0 parses the first extra parameter, a JSON string,
 * into the result data; any other code is answered with its code and message.
 */
package unnamed;

final class PayOrderCallback extends RequestCallback2 {

    final PayOrderHandler handler;
    final JsResponder callback;

    PayOrderCallback(PayOrderHandler handler, JsResponder callback) {
        super(null);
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
