/*
 * Animation listener for an ExpandTextView's height animation; when the animation ends it detaches
 * the finished animation from the view and resets the view's animating state.
 */
package unnamed;

import android.view.animation.Animation;

import com.fenrelor.syb.widget.ExpandTextView;

public final class ExpandTextViewAnimationListener implements Animation.AnimationListener {
    final ExpandTextView textView;

    public ExpandTextViewAnimationListener(ExpandTextView expandTextView) {
        this.textView = expandTextView;
    }

    public void onAnimationEnd(Animation animation) {
        this.textView.clearAnimation();
        ExpandTextView.resetAnimating(this.textView);
        if (ExpandTextView.getExpandStateListener(this.textView) != null) {
            ExpandTextView.getExpandStateListener(this.textView);
            ExpandTextView.isCollapsed(this.textView);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        if (ExpandTextView.getExpandStateListener(this.textView) != null) {
            ExpandTextView.getExpandStateListener(this.textView);
            ExpandTextView.isCollapsed(this.textView);
        }
        // Passes the current collapse ratio back through setCollapseRatio before the first frame,
        // so the stored value stays the same unless the setter changes it.
        ExpandTextView.setCollapseRatio(this.textView, ExpandTextView.getCollapseRatio(this.textView));
    }
}
