/*
 * Shrinks a view's height during an Android animation by setting its layout height each frame and
 * requesting a new layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {
    final View view;
    final int startHeight;
    final int heightDelta;

    public CollapseAnimation(View v, int startHeight, int endHeight) {
        view = v;
        this.startHeight = startHeight;
        this.heightDelta = endHeight;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // The last frame sets the end height exactly; before it the drop is heightDelta scaled by
        // time, so 300 and 100 at 0.5 give 250.
        if (interpolatedTime == 1.0F) {
            view.getLayoutParams().height = startHeight - heightDelta;
        } else {
            view.getLayoutParams().height = startHeight - (int) (heightDelta * interpolatedTime);
        }
        view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
