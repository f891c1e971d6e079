/*
 * Rotates a view about its bottom-center point by maxAngle times a ratio, using measured size;
 * updateRotation does the same as applyRotation, and resetRotation sets the angle back to zero.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public final class RotationAnimator extends ViewTransformer {
    private float maxAngle = 15.0f;

    @Override
    public final void resetRotation(View view) {
        ViewCompat.setPivotX(view, view.getMeasuredWidth() * 0.5f);
        ViewCompat.setPivotY(view, view.getMeasuredHeight());
        ViewCompat.setRotation(view, 0.0f);
    }

    @Override
    public final void applyRotation(View view, float ratio) {
        // Example: ratio 0.5 gives 7.5 degrees, and ratio -1 gives -15.
        float rotation = this.maxAngle * ratio;

        ViewCompat.setPivotX(view, view.getMeasuredWidth() * 0.5f);
        ViewCompat.setPivotY(view, view.getMeasuredHeight());
        ViewCompat.setRotation(view, rotation);
    }

    @Override
    public final void updateRotation(View view, float ratio) {
        applyRotation(view, ratio);
    }
}
