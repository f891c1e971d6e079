/*
 * Base for requests that send a fixed JSON text as their body, encoded as UTF-8 under a JSON
 * content type, and pass each parsed result to a success listener. Subclasses supply
 * parseNetworkResponse.
 */
package com.fenrelor.syb.volley1.toolbox;

import com.fenrelor.syb.volley1.NetworkResponse;
import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.Response;
import com.fenrelor.syb.volley1.VolleyLog;

import java.io.UnsupportedEncodingException;

/**
 * A request whose body is a JSON text given at construction.
 */
public abstract class JsonRequest<T> extends Request<T> {
    private static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Evaluates to "application/json; charset=utf-8", which replaces the form-encoded type that
     * Request reports.
     */
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    private final Response.Listener<T> mListener;
    private final String mRequestBody;

    public JsonRequest(int method, String url, String requestBody, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        mRequestBody = requestBody;
    }

    @Override
    protected void deliverResponse(T response) {
        // A null listener makes success delivery a no-op, while errors still reach the error
        // listener held by Request.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null JSON text gives a null body rather than an empty array.
            return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            // UTF-8 is a standard charset of the Java platform, so this branch only logs at the
            // wtf level and gives no body.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, PROTOCOL_CHARSET);
            return null;
        }
    }
}
