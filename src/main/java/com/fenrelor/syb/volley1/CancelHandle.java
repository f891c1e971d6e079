package com.fenrelor.syb.volley1;

/**
 * Thrown while streaming a download that was cancelled; deliverError sees it as the cause.
 */
public class CancelHandle extends Exception {
    public CancelHandle(String message) {
        super(message);
    }
}
