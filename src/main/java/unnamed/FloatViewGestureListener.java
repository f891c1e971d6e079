/*
 * Receives tap gestures for the floating view from the GestureDetector that FloatViewTouchListener
 * feeds. On a confirmed single tap or a double tap, it checks whether the view has a flow click
 * listener, then returns the superclass's default result.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenrelor.syb.client.h5g.FloatView;

public final class FloatViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FloatView floatView;

    public FloatViewGestureListener(FloatView floatView) {
        this.floatView= floatView;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The listener and the content view are read only when the listener is non-null. The
        // return value comes from the superclass in every case.
        if (FloatView.getFlowClickListener(this.floatView) != null) {
            FloatView.getFlowClickListener(this.floatView);
            FloatView.getContentView(this.floatView);
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (FloatView.getFlowClickListener(this.floatView) != null) {
            FloatView.getFlowClickListener(this.floatView);
            FloatView.getContentView(this.floatView);
        }
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Passes straight through, so double-tap follow-up events get the default handling.
        return super.onDoubleTapEvent(e);
    }
}
