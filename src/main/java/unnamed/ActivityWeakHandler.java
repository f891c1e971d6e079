/*
 * Android Handler that holds its activity only through a WeakReference, so a queued message does
 * not keep that activity from being garbage-collected.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class ActivityWeakHandler extends Handler {
    WeakReference<Activity> activityRef;

    public ActivityWeakHandler(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        this.activityRef.get();
    }
}
