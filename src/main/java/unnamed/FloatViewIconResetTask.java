/*
 * Asks the floating view's handler to restore the default icon image. It sends message code 3, so
 * the change happens on the handler's looper rather than on the thread running this task.
 */
package unnamed;

import android.os.Message;

import com.fenrelor.syb.client.h5g.FloatView;

public final class FloatViewIconResetTask implements Runnable {
    final FloatView floatView;

    public FloatViewIconResetTask(FloatView floatView) {
        this.floatView= floatView;
    }

    @Override
    public void run() {
        // The message is obtained from the same handler it is sent to, so it comes from that
        // handler's message pool.
        Message msg= FloatView.getHandler(this.floatView).obtainMessage();
        msg.what= 3;
        FloatView.getHandler(this.floatView).sendMessage(msg);
    }
}
