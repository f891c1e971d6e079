package com.fenrelor.syb.volley1;

/**
 * Outcome of parseNetworkResponse: either a result or an error.
 */
public class Response<T> {

    /** Callback for a parsed result. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Callback for an error. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final VolleyError error;

    private Response(T result, VolleyError error) {
        this.result = result;
        this.error = error;
    }

    /**
     * The fork keeps no response cache, so cacheEntry is ignored.
     */
    public static <T> Response<T> success(T result, Object cacheEntry) {
        return new Response<>(result, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
