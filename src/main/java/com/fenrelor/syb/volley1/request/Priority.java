package com.fenrelor.syb.volley1.request;

/**
 * Queue order of requests; a higher priority is taken first.
 */
public enum Priority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
