/*
 * A Fresco SimpleDraweeView that darkens its current drawable while touched. On down it applies a
 * translucent black SRC_ATOP filter and posts a ColorFilterClearer through the view's handler to
 * run a second later. On up or cancel it clears the filter and removes that pending task, and
 * detaching removes it too. The event is always passed on to super, so normal click handling
 * continues.
 */
package com.fenrelor.syb.widget.peffect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.ColorFilterClearer;

public class PressableSimpleDV extends SimpleDraweeView {

    /**
     * A single task instance is kept, so the object posted on down is the same one removeCallbacks
     * finds on up, cancel or detach.
     */
    private ColorFilterClearer resetTask = new ColorFilterClearer(this);

    public PressableSimpleDV(Context context, GenericDraweeHierarchy controller) {
        super(context, controller);
    }

    public PressableSimpleDV(Context context) {
        super(context);
    }

    public PressableSimpleDV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressableSimpleDV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final Drawable drawable = this.getDrawable();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (drawable != null) {
                    // The alpha is (int)(255 * 0.2f) = 51 and the RGB channels are all 0, giving
                    // black at about 20% opacity.
                    int color = Color.argb(
                            (int) (255 * 0.2f),
                            Color.red(Color.BLACK),
                            Color.green(Color.BLACK),
                            Color.blue(Color.BLACK)
                            );

                    // mutate() stops the filter from reaching other drawables that share the same
                    // constant state.
                    drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    // getHandler() is null while the view is not attached. In that case no delayed
                    // task is posted, and the filter stays until up or cancel.
                    if (this.getHandler() != null) {
                        this.getHandler().postDelayed(resetTask, 1000);
                    }

                }

                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawable != null) {
                    // Clears the tint and cancels the pending task, so it cannot fire later in a
                    // new gesture.
                    drawable.mutate().setColorFilter(null);
                    if (this.getHandler() != null) {
                        this.getHandler().removeCallbacks(resetTask);
                    }
                }

                break;
        }

        // The tint never consumes the event; the return value is whatever super decides.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, a task posted on down could still run after the view has left the window.
        if (this.getHandler() != null) {
            this.getHandler().removeCallbacks(resetTask);
        }

        super.onDetachedFromWindow();
    }
}
