/*
 * Answers the page at once with a JsResult built by parsing a constant string with Gson, and
 * returns null. The callback must be non-null.
 */
package unnamed;

final class ExchangeCoinHandler implements JsMethod {

    final CommonJsModule module;

    ExchangeCoinHandler(CommonJsModule module) {
        this.module = module;
    }

    @Override
    public final String invoke(JsRequest param, JsResponder callback) {
        callback.respond(new JsResult(GsonFactory.getGson().fromJson("", Object.class)));

        return null;
    }


}
