package unnamed;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * One request of RequestManager2: its code (the tag screens switch on), URL, the type its data is
 * parsed into, its parameters and an optional callback. Without a callback the result goes out
 * through EventCenter as an IRequestResultEvent.
 */
public class RequestParams {
    private final int requestCode;
    private String url;
    private final Type type;
    private Map<String, String> params;
    private final RequestCallback2 callback;

    /**
     * While active, the last result of the same request is kept and delivered first from the
     * cache; disable() turns that off.
     */
    boolean active = true;

    public RequestParams(int requestCode, String url, Type type, Map<String, String> params) {
        this(requestCode, url, type, params, null);
    }

    public RequestParams(int requestCode, String url, Type type, Map<String, String> params,
                         RequestCallback2 callback) {
        this.requestCode = requestCode;
        this.url = url;
        this.type = type;
        this.params = params;
        this.callback = callback;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getTag() {
        return requestCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public Type getType() {
        return type;
    }

    public RequestCallback2 getCallback() {
        return callback;
    }

    public void disable() {
        active = false;
    }

    /**
     * Also the cache key of the result.
     */
    @Override
    public String toString() {
        return "RequestParams{requestCode=" + requestCode + ", url=" + url + ", type=" + type
                + ", params=" + params + "}";
    }
}
