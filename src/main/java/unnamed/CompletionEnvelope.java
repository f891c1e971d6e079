package unnamed;

/**
 * The end of a RequestManager2 request, as sent through IRequestResultEvent.onRequestCompleted:
 * code 0 for success, else the failure code and its message.
 */
public class CompletionEnvelope {
    public RequestParams request;
    public int code;
    public String text;
}
