package unnamed;

/**
 * one js call waiting to run on the main thread: the module method and its callback
 */
public final class JsEvent {

    final JsModule module;
    final String method;
    final JsRequest request;
    final String callbackName;
    /** synchronous result of the call once executed */
    String result;

    JsEvent(JsModule module, String method, JsRequest request, String callbackName) {
        this.module = module;
        this.method = method;
        this.request = request;
        this.callbackName = callbackName;
    }

    public final void execute() {
        result = module.invoke(method, request, callbackName);
    }
}
