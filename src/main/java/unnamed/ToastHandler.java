/*
 * Handles toast by showing the page's message text; the callback is not answered.
 */
package unnamed;

final class ToastHandler implements JsMethod {

    final CommonJsModule module;

    ToastHandler(CommonJsModule module) {
        this.module = module;
    }

    @Override
    public final String invoke(JsRequest param, JsResponder callback) {
        UiUtils.showToast(param.message);
        return null;
    }
}
