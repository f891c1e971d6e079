/*
 * Runnable bound to one FloatView; its run body does no work when posted.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.FloatView;

public final class FloatIdleRunnableA implements Runnable {
    final FloatView floatView;

    public FloatIdleRunnableA(FloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public final void run() {
    }
}
