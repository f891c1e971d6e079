package unnamed;

import android.view.View;

/**
 * Turns a view by a ratio in [-1, 1]: set up with applyRotation, follow with updateRotation and
 * put back with resetRotation.
 */
public abstract class ViewTransformer {

    public abstract void resetRotation(View view);

    public abstract void applyRotation(View view, float ratio);

    public abstract void updateRotation(View view, float ratio);
}
