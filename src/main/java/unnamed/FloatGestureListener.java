/*
 * Gesture callbacks for a FloatView, fed by the GestureDetector that FloatTouchListener passes
 * every touch event to. Both tap callbacks look up the flow listener and root view only when a
 * flow listener is set, and then return the default result.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenrelor.syb.client.h5g.FloatView;

public final class FloatGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FloatView floatView;

    public FloatGestureListener(FloatView floatView) {
        this.floatView = floatView;
    }

    /**
     * The default result of the superclass is returned, so GestureDetector behaves as if this
     * override were absent.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (FloatView.getFlowListener(this.floatView) != null) {
            FloatView.getFlowListener(this.floatView);
            FloatView.getRootView(this.floatView);
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        if (FloatView.getFlowListener(this.floatView) != null) {
            FloatView.getFlowListener(this.floatView);
            FloatView.getRootView(this.floatView);
        }
        return super.onDoubleTap(e);
    }

    /**
     * Passes through unchanged; FloatTouchListener's own up handling covers the release.
     */
    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return super.onDoubleTapEvent(e);
    }
}
