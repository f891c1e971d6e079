/*
 * Stand-in for MobSDK (com.mob), the base of ShareSDK, which no registry serves: it knows the
 * application context. Like the SDK, which picks it up at start without an init call, it finds the
 * running application when nobody has set one.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return context;
    }
}
