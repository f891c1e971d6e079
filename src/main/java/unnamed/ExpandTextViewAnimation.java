/*
 * Animation that grows or shrinks an ExpandTextView by setting its max height on every frame,
 * moving linearly between a start and an end height over the view's configured duration, while
 * easing the view's collapse ratio toward 1.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.fenrelor.syb.widget.ExpandTextView;

public final class ExpandTextViewAnimation extends Animation {
    final ExpandTextView textView;
    private final int fromHeight;
    private final int toHeight;
    private final View view;

    public ExpandTextViewAnimation(ExpandTextView expandTextView, View view, int fromHeight, int toHeight) {
        this.textView = expandTextView;
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
        setDuration(ExpandTextView.getAnimDuration(expandTextView));
    }

    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Linear interpolation: from 100 to 300 at interpolatedTime 0.25 gives 100 + 200 * 0.25 =
        // 150.
        int height = (int) (((float) this.fromHeight) + (((float) (this.toHeight - this.fromHeight)) * interpolatedTime));
        textView.setMaxHeight(height);
        // Each frame moves the ratio a fraction of its remaining gap toward 1, starting from its
        // current value rather than a stored start, so 0.5 at time 0.5 becomes 0.75; frames are
        // skipped once it equals 1 exactly.
        if (Float.compare(ExpandTextView.getCollapseRatio(textView), 1.0f) != 0) {
            ExpandTextView.setCollapseRatio(textView, ExpandTextView.getCollapseRatio(textView) + ((1.0f - ExpandTextView.getCollapseRatio(textView)) * interpolatedTime));
        }
    }

    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    /**
     * Reports bounds changes, since the view's height changes on every frame.
     */
    public final boolean willChangeBounds() {
        return true;
    }
}
