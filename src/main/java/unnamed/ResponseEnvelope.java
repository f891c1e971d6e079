package unnamed;

/**
 * A successful RequestManager2 result as sent through IRequestResultEvent.onRequestSuccess: the
 * request, its parsed data, the server time (seconds) and whether it came from the cache.
 */
public class ResponseEnvelope {
    public RequestParams request;
    public Object data;
    public long timestamp;
    public boolean success;
}
