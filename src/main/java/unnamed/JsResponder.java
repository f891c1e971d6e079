package unnamed;

/**
 * answers one js invocation: the result is handed back to the page's callback
 */
public interface JsResponder {

    /**
     * send the result of the invocation to the page
     *
     * @param result result of the invocation
     */
    void respond(JsResult result);
}
