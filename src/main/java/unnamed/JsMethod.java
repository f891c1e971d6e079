package unnamed;

/**
 * a native method that a js module exposes to the page
 */
public interface JsMethod {

    /**
     * run the method
     *
     * @param request   parameters the page sent
     * @param responder answers the page's callback, may be null when the page gave no callback
     * @return a synchronous result for the page, or null when the answer goes through the responder
     */
    String invoke(JsRequest request, JsResponder responder);
}
