package unnamed;

/**
 * a page host that runs the js calls its bridge receives
 */
public interface JsEventHandler {

    /**
     * run a js call, called on the main thread
     *
     * @param jsEvent the pending call
     */
    void dispatchEvent(JsEvent jsEvent);
}
