/*
 * Turns a response into a call of the page function named callbackName, posted through the
 * module's web section.
 */
package unnamed;

final class NamedJsCallback implements JsResponder {

    final BaseJsModule module;
    final String callbackName;

    NamedJsCallback(BaseJsModule module, String callbackName) {
        this.module = module;
        this.callbackName = callbackName;
    }

    @Override
    public final void respond(JsResult response) {
        Logger.i(module.tag, "callbackName " + this.callbackName + " param " + response);
        JsCallbackRunnable task = new JsCallbackRunnable(this.module, this.callbackName, response);
        // webSection is null once the module is destroyed, and the response is then logged and
        // dropped.
        if (this.module.webSection != null) {
            this.module.webSection.post(task);
        } else {
            Logger.d(this.module.tag, "post %s failed", task);
        }
    }
}
