/*
 * Runs one request synchronously on the caller's thread: openConnection applies URL resolution,
 * encoding, timeout, headers and the POST body; dispatch retries timed-out attempts through the
 * request's retry policy, collects headers, picks the body stream and turns a non-2xx status into
 * a ServerError. A 2xx response is parsed right here, then the result or error is posted to the
 * delivery handler, which checks for cancellation again before calling the request.
 */
package com.fenrelor.syb.volley1;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okio.Okio;
import okio.Source;

import unnamed.ConfirmDialogListenerFactory;

/**
 * Performs one request with HttpURLConnection on the calling (worker) thread and posts the
 * outcome to the delivery handler.
 */
public final class NetworkDispatcher {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private NetworkDispatcher() {
    }

    /**
     * A status outside 2xx becomes a ServerError carrying the NetworkResponse; a failure to connect
     * becomes a VolleyError whose cause is the I/O exception (e.g. UnknownHostException).
     */
    public static <T> void dispatch(final Request<T> request, Handler delivery) {
        // Cancelled before start: nothing is sent and no callback is posted.
        if (request.isCanceled()) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            int statusCode;
            // Only SocketTimeoutException is retried; other I/O errors leave the loop at once.
            // With the default policy the first try waits 2500 ms, retry() raises it to 5000 ms,
            // and a second timeout is rethrown.
            while (true) {
                try {
                    connection = openConnection(request);
                    statusCode = connection.getResponseCode();
                    break;
                } catch (SocketTimeoutException e) {
                    // connection is null when openConnection itself threw, since the assignment
                    // never ran.
                    if (connection != null) {
                        connection.disconnect();
                        connection = null;
                    }
                    if (!request.getRetryPolicy().retry()) {
                        throw e;
                    }
                }
            }
            // Case-insensitive so lookups match whatever casing the server sends; only the first
            // value of a repeated header is kept, and the null key of the status line is skipped.
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            InputStream in;
            // getInputStream throws for error statuses, whose body is in the error stream instead;
            // that may be null, leaving the source null.
            try {
                in = connection.getInputStream();
            } catch (IOException e) {
                in = connection.getErrorStream();
            }
            Source source = in == null ? null : Okio.source(in);
            NetworkResponse networkResponse = new NetworkResponse(statusCode, headers, source);
            if (statusCode < 200 || statusCode > 299) {
                // Handlers of a ServerError get the status and headers; its source is closed here.
                if (source != null) {
                    source.close();
                }
                ServerError error = new ServerError("Unexpected response code " + statusCode
                        + " for " + request.getUrl());
                error.networkResponse = networkResponse;
                postError(request, error, delivery);
                return;
            }
            // Parsing runs on this thread before the finally block disconnects, so
            // parseNetworkResponse has to read what it needs from the source now.
            final Response<T> response = request.parseNetworkResponse(networkResponse);
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    // The request may have been cancelled while it was on the network.
                    if (request.isCanceled()) {
                        return;
                    }
                    if (response.isSuccess()) {
                        request.deliverResponse(response.result);
                    } else {
                        request.deliverError(response.error);
                    }
                }
            });
        } catch (IOException e) {
            postError(request, new VolleyError(e), delivery);
        } catch (RuntimeException e) {
            // Runtime failures, such as one thrown by parseNetworkResponse, are delivered as a
            // VolleyError too instead of escaping the worker thread.
            postError(request, new VolleyError(e), delivery);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static HttpURLConnection openConnection(Request<?> request) throws IOException {
        // The one place where every request's URL is resolved, so the server setting of
        // ConfirmDialogListenerFactory also covers the absolute URLs the code names.
        URL url = new URL(canonicalize(ConfirmDialogListenerFactory.resolveUrl(request.getUrl())));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        int timeoutMs = request.getRetryPolicy().getCurrentTimeout();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // Any method other than POST is sent as GET, without a body.
        if (request.getMethod() == Request.Method.POST) {
            connection.setRequestMethod("POST");
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                // Set after the header loop, so it replaces any Content-Type from getHeaders().
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                try {
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(body);
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    // Disconnected here because dispatch has not yet received this connection to
                    // close.
                    connection.disconnect();
                    throw e;
                }
            }
        } else {
            connection.setRequestMethod("GET");
        }
        return connection;
    }

    /**
     * Percent-encodes what may not stand in a URL as it is (spaces, quotes, braces, non-ASCII as
     * UTF-8 ...), as the platform's HTTP stack does with the raw query strings the requests build;
     * '%' escapes and reserved characters are kept.
     */
    private static String canonicalize(String url) {
        StringBuilder sb = new StringBuilder(url.length());
        // Works on UTF-8 bytes, so "é" becomes "%C3%A9" and a space "%20", while an existing "%20"
        // passes through unchanged.
        for (byte b : url.getBytes(Charset.forName("UTF-8"))) {
            int c = b & 0xFF;
            if (c <= 0x20 || c >= 0x7F || "\"<>\\^`{|}".indexOf(c) >= 0) {
                sb.append('%').append(HEX_DIGITS[c >> 4]).append(HEX_DIGITS[c & 0x0F]);
            } else {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    private static void postError(final Request<?> request, final VolleyError error, Handler delivery) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) {
                    request.deliverError(error);
                }
            }
        });
    }
}
