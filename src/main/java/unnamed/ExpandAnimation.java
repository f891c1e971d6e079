/*
 * Grows a view's height during an Android animation by setting its layout height each frame and
 * requesting a new layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandAnimation extends Animation {
    final View view;
    final int startHeight;
    final int heightDelta;

    public ExpandAnimation(View v, int startHeight, int endHeight) {
        this.view = v;
        this.startHeight = startHeight;
        this.heightDelta = endHeight;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight;
        if (interpolatedTime == 1.0F) {
            newHeight = startHeight + heightDelta;
        } else {
            // The sum is truncated to an int: 100 + 50 × 0.25 = 112.5 gives 112, while the final
            // frame sets 150 exactly.
            newHeight = (int) (startHeight + heightDelta * interpolatedTime);
        }
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
