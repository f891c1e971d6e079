/*
 * Paints a translucent circle over the text that grows from the last touch-down point. Each
 * enabled ACTION_DOWN records the point and starts a new 300 ms animator from 0 to 1, with an
 * update listener and an animator listener that are built with this view. The public
 * rippleProgress and the static setAnimating and getRippleAnimator give those helpers access to
 * the view's state. onDraw paints the circle only while the animating flag is set and progress is
 * above zero.
 */
package com.fenrelor.syb.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import unnamed.RippleButtonAnimatorListener;
import unnamed.RippleButtonUpdateListener;

/**
 * Button that shows a ripple growing from the touch point when pressed.
 */
public class RippleButtonView extends TextView {
    private static final long RIPPLE_DURATION = 300;

    /**
     * 0 to 1; the ripple radius as a share of the distance to the farthest corner.
     */
    public float rippleProgress;

    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator rippleAnimator;
    private boolean animating;
    private float touchX;
    private float touchY;

    public RippleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ripplePaint.setColor(0x33000000);
    }

    public static void setAnimating(RippleButtonView view, boolean animating) {
        view.animating = animating;
        // Turning the flag off zeroes the progress and redraws, so the circle vanishes at once.
        if (!animating) {
            view.rippleProgress = 0f;
            view.invalidate();
        }
    }

    public static ValueAnimator getRippleAnimator(RippleButtonView view) {
        return view.rippleAnimator;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled()) {
            touchX = event.getX();
            touchY = event.getY();
            startRipple();
        }
        // The event still goes to the superclass, so clicks and pressed state work as usual and
        // the ripple only adds drawing.
        return super.onTouchEvent(event);
    }

    private void startRipple() {
        if (rippleAnimator != null) {
            // Cancelling the earlier animator leaves only the newest one running when taps come in
            // quick succession.
            rippleAnimator.cancel();
        }
        rippleAnimator = ValueAnimator.ofFloat(0f, 1f);
        rippleAnimator.setDuration(RIPPLE_DURATION);
        rippleAnimator.addUpdateListener(new RippleButtonUpdateListener(this));
        rippleAnimator.addListener(new RippleButtonAnimatorListener(this, true));
        rippleAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after the text, so the ripple tints over it.
        super.onDraw(canvas);
        if (animating && rippleProgress > 0f) {
            // Uses the distance to the farthest corner, so at progress 1 the circle covers the
            // whole view. A touch at (30,20) in a 100x50 view gives dx 70, dy 30 and a radius of
            // about 76.2.
            float dx = Math.max(touchX, getWidth() - touchX);
            float dy = Math.max(touchY, getHeight() - touchY);
            float radius = (float) Math.sqrt(dx * dx + dy * dy) * rippleProgress;
            canvas.drawCircle(touchX, touchY, radius, ripplePaint);
        }
    }
}
