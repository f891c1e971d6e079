/*
 * Animator listener that keeps a RippleButtonView's animating flag in step with its animator: set
 * when the animation starts and cleared when it ends or is cancelled.
 */
package unnamed;

import android.animation.Animator;

import com.fenrelor.syb.widget.RippleButtonView;

public final class RippleButtonAnimatorListener implements Animator.AnimatorListener {
    final boolean show;
    final RippleButtonView view;

    public RippleButtonAnimatorListener(RippleButtonView rippleButtonView, boolean show) {
        this.view = rippleButtonView;
        this.show = show;
    }

    public void onAnimationCancel(Animator animator) {
        // Cancel and end both clear the flag, so it is false after either outcome.
        RippleButtonView.setAnimating(this.view, false);
    }

    public void onAnimationEnd(Animator animator) {
        RippleButtonView.setAnimating(this.view, false);
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
        RippleButtonView.setAnimating(this.view, true);
        if (RippleButtonView.getRippleAnimator(this.view) != null) {
            RippleButtonView.getRippleAnimator(this.view);
        }
    }
}
