package com.fenrelor.syb.volley1;

/**
 * Base of all request errors. networkResponse is set when the server answered with a status
 * outside 2xx; it stays null for connection failures, whose cause is the I/O exception.
 */
public class VolleyError extends Exception {
    public NetworkResponse networkResponse;

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
