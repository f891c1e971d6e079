/*
 * Update listener that copies each animated float into the RippleButtonView's rippleProgress and
 * invalidates the view so it redraws at that progress.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.fenrelor.syb.widget.RippleButtonView;

public final class RippleButtonUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RippleButtonView view;

    public RippleButtonUpdateListener(RippleButtonView rippleButtonView) {
        this.view = rippleButtonView;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values; any other type fails this cast.
        this.view.rippleProgress = ((Float) animator.getAnimatedValue()).floatValue();
        this.view.invalidate();
    }
}
