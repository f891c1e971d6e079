/*
 * Pulls the charset parameter out of the Content-Type entry of a header map and falls back to a
 * caller's default.
 */
package com.fenrelor.syb.volley1.toolbox;

import java.util.Map;

public class HttpHeaderParser {

    /**
     * The charset parameter of the Content-Type header, or defaultCharset when there is none.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";");
            // Starts at 1 because the first segment is the media type, so "text/html; charset=gbk"
            // yields "gbk".
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }
}
