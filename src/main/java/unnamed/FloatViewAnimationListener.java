/*
 * Keeps the floating view's animating flag set while an animation runs. The flag is set to true
 * when the animation starts and cleared when it ends, and repeats change nothing.
 * FloatViewTouchListener reads this flag and ignores touches while it is set.
 */
package unnamed;

import android.view.animation.Animation;

import com.fenrelor.syb.client.h5g.FloatView;

public final class FloatViewAnimationListener implements Animation.AnimationListener {
    final FloatView floatView;

    public FloatViewAnimationListener(FloatView floatView) {
        this.floatView= floatView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        FloatView.setAnimating(this.floatView, true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        FloatView.setAnimating(this.floatView, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
