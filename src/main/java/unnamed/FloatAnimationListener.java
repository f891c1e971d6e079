/*
 * Keeps a FloatView's animating flag true from the start of an animation to its end;
 * FloatTouchListener checks this flag and ignores touches while it is set.
 */
package unnamed;

import android.view.animation.Animation;

import com.fenrelor.syb.client.h5g.FloatView;

public final class FloatAnimationListener implements Animation.AnimationListener {
    final FloatView floatView;

    public FloatAnimationListener(FloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        FloatView.setAnimating(this.floatView, true);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        FloatView.setAnimating(this.floatView, false);
    }

    /**
     * A repeat starts no new animation phase, so the flag is left as it is.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
