package com.fenrelor.syb.util.base;

/**
 * Thrown by EventCenter when a handler method cannot be called or throws.
 */
public class EventException extends RuntimeException {

    public EventException(String message, Throwable cause) {
        super(message, cause);
    }
}
