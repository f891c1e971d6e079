/*
 * Runnable that holds a floating view reference; its run method does nothing.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.FloatView;

public final class FloatViewHideTask implements Runnable {
    final FloatView floatView;

    public FloatViewHideTask(FloatView floatView) {
        this.floatView= floatView;
    }

    @Override
    public void run() {
    }
}
