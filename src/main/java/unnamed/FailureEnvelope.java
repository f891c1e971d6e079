package unnamed;

/**
 * A failed RequestManager2 request, as sent through IRequestResultEvent.onRequestFailure: the
 * failure code, the server's message (token) and the parsed data, if any.
 */
public class FailureEnvelope {
    public RequestParams request;
    public int code;
    public String token;
    public Object data;
}
