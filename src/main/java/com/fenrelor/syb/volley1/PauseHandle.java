package com.fenrelor.syb.volley1;

/**
 * Thrown while streaming a download that was paused; deliverError sees it as the cause.
 */
public class PauseHandle extends Exception {
    public PauseHandle(String message) {
        super(message);
    }
}
