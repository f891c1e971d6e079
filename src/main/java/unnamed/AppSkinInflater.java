package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Applies the current skin to a view tree: every {@link Skinnable} view in it redraws itself.
 */
public final class AppSkinInflater {

    public void applySkin(View view) {
        if (view instanceof Skinnable) {
            ((Skinnable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
    }
}
