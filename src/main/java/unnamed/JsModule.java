package unnamed;

/**
 * a named group of native methods reachable from js through the bridge
 */
public interface JsModule {

    /**
     * @return the name the page uses to reach this module
     */
    String getName();

    /**
     * invoke a method of this module
     *
     * @param method       method name
     * @param param        parameters of the call
     * @param callbackName name of the js function that receives the result
     * @return synchronous result for the page, or null
     */
    String invoke(String method, JsRequest param, String callbackName);

    /**
     * release the module when its page goes away
     */
    void destroy();
}
