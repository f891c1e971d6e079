package com.fenrelor.syb.volley1;

import java.util.Map;

import okio.Source;

/**
 * Raw HTTP answer. The body is not buffered: source streams it from the connection and the
 * request reads (and closes) it in parseNetworkResponse.
 */
public class NetworkResponse {
    public final int statusCode;
    public final Map<String, String> headers;
    public final Source source;

    public NetworkResponse(int statusCode, Map<String, String> headers, Source source) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.source = source;
    }
}
