/*
 * Calls the activity's requestDataOnDrawed when the message queue goes idle; returning false
 * unregisters the handler, so it runs once.
 */
package unnamed;

import android.os.MessageQueue;

import com.fenrelor.syb.app.BaseActivity;

public final class ActivityIdleCallback implements MessageQueue.IdleHandler {
    final BaseActivity activity;

    public ActivityIdleCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean queueIdle() {
        activity.requestDataOnDrawed();
        return false;
    }
}
