/*
 * A Handler that holds its activity only through a weak reference, so the handler does not keep
 * the activity from being collected; each message is passed on to Handler's default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.fenrelor.syb.app.BaseActivity;

import java.lang.ref.WeakReference;

public final class WeakActivityHandler extends Handler {
    private final WeakReference<BaseActivity> activityRef;

    public WeakActivityHandler(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        this.activityRef.get();
        super.handleMessage(msg);
    }
}
