/*
 * Formats a message with a US locale and logs it at the wtf level under the tag Volley.
 */
package com.fenrelor.syb.volley1;

import android.util.Log;

import java.util.Locale;

public class VolleyLog {
    public static final String TAG = "Volley";

    public static void wtf(String format, Object... args) {
        Log.wtf(TAG, String.format(Locale.US, format, args));
    }
}
