/*
 * Sends a request whose headers declare a gzip-encoded body. It reads the whole response body as
 * text, using the charset from the response headers and falling back to UTF-8, and hands that text
 * to a ResultListener. parseNetworkResponse runs first and stores the status code and text in
 * fields. deliverResponse later reads the stored text rather than its argument, so it depends on
 * parsing having finished first.
 */
package com.fenrelor.syb.volley1.request;

import com.fenrelor.syb.volley1.NetworkResponse;
import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.Response;
import com.fenrelor.syb.volley1.ServerError;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;
import com.fenrelor.syb.volley1.toolbox.HttpHeaderParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okio.Okio;
import okio.Source;

/**
 * 数据统计的专用请求
 */
public class StatisticRequest extends Request {

    private ResultListener listener;
    /**
     * Written by parseNetworkResponse and read by deliverResponse; stays null if the body could
     * not be read.
     */
    private String result;
    /**
     * Status of the last parsed response; 0 until parsing runs.
     */
    private int statusCode;

    public StatisticRequest(int method, String url,
                            ResultListener listener) {
        super(method, url, null);
        this.listener = listener;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        // 声明请求内容为gzip编码
        params.put("Content-Encoding", "gzip");
        return params;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        Source source=response.source;
        try {
            // Recorded before the body is checked, so getStatusCode holds the real status even
            // when the body is missing or unreadable.
            statusCode = response.statusCode;
            if (source==null) throw new IOException("response content is null");
            // Pulls the entire body into memory in one call, so its size is bounded only by
            // available memory.
            byte[] bytes=Okio.buffer(source).readByteArray();
            result = new String(
                    new String(bytes, HttpHeaderParser.parseCharset(response.headers, "utf-8")));
            source.close();
        } catch (IOException je) {
            je.printStackTrace();
            if (source != null) {
                try {
                    source.close();
                } catch (IOException ignored) {
                }
            }
            // After a failed read the source is closed on a best-effort basis, and the error is
            // wrapped as a ServerError that is delivered through deliverError.
            return Response.error(new ServerError(je));
        }
        // The success payload is null; the text travels in the result field instead, which is why
        // deliverResponse ignores its parameter.
        return Response.success(null, null);
    }

    @Override
    protected void deliverResponse(Object response) {
        if (listener != null) {
            listener.onSuccess(this, result);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null) {
            listener.onFail(this, error);
        }
    }

}
