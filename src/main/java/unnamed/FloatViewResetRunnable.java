/*
 * Posts message code 3 to the FloatView's handler when run; the handler decides what that code
 * does.
 */
package unnamed;

import android.os.Message;

import com.fenrelor.syb.client.h5g.FloatView;

public final class FloatViewResetRunnable implements Runnable {
    final FloatView floatView;

    public FloatViewResetRunnable(FloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public final void run() {
        // obtainMessage takes a pooled Message already targeted at this handler.
        Message message = FloatView.getHandler(this.floatView).obtainMessage();
        message.what = 3;
        FloatView.getHandler(this.floatView).sendMessage(message);
    }
}
