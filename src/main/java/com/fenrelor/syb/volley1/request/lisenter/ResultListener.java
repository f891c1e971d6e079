package com.fenrelor.syb.volley1.request.lisenter;

import com.fenrelor.syb.volley1.VolleyError;

/**
 * Result of a text/JSON request, called on the main thread with the request itself.
 */
public interface ResultListener {

    void onSuccess(Object request, Object response);

    void onFail(Object request, VolleyError error);
}
