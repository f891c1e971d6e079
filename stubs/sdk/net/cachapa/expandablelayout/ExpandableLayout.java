/*
 * Stand-in for cachapa's ExpandableLayout (net.cachapa.expandablelayout), which no registry
 * serves: a FrameLayout that shows its content at a fraction of its height, 0 (collapsed) to 1
 * (expanded), and animates between the two. Only the members the app calls.
 */
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    /**
     * Told of every change of the expansion fraction and of the state.
     */
    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private int duration;
    private float expansion;
    private int state;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Raw attribute values are read here, not a styled array, so this stub honours only
        // el_expanded and el_duration; the library also reads el_orientation and el_parallax.
        boolean expanded = attrs != null && attrs.getAttributeBooleanValue(RES_AUTO, "el_expanded", false);
        duration = attrs == null ? 300 : attrs.getAttributeIntValue(RES_AUTO, "el_duration", 300);
        expansion = expanded ? 1f : 0f;
        state = expanded ? EXPANDED : COLLAPSED;
    }

    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Expands or collapses, with an animation when animate is true.
     */
    public void setExpanded(boolean expand, boolean animate) {
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animate) {
            animator = ValueAnimator.ofFloat(expansion, target);
            animator.setInterpolator(interpolator);
            animator.setDuration(duration);
            final int targetState = expand ? EXPANDED : COLLAPSED;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setExpansion((Float) animation.getAnimatedValue());
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!canceled) {
                        state = targetState;
                        setExpansion(expansion);
                    }
                }
            });
            state = expand ? EXPANDING : COLLAPSING;
            animator.start();
        } else {
            state = expand ? EXPANDED : COLLAPSED;
            setExpansion(target);
        }
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height is scaled by the fraction, so this stub collapses vertically only,
        // unlike the library, which can also collapse horizontally.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
