package com.fenrelor.syb.volley1;

import java.io.IOException;

/**
 * Error raised while talking to the server or reading its answer.
 */
public class ServerError extends VolleyError {

    public ServerError(String message) {
        super(message);
    }

    public ServerError(IOException cause) {
        super(cause);
    }

    public ServerError(Exception cause) {
        super(cause);
    }
}
