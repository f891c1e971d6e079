/*
 * Runnable that removes any color filter from the view's drawable, doing nothing when there is no
 * drawable.
 */
package unnamed;

import com.fenrelor.syb.widget.peffect.PressableSimpleDV;

public final class ColorFilterClearer implements Runnable {
    final PressableSimpleDV view;

    public ColorFilterClearer(PressableSimpleDV view) {
        this.view = view;
    }

    public ColorFilterClearer(PressableSimpleDV view, byte unused) {
        this(view);
    }

    @Override
    public final void run() {
        if (view.getDrawable() != null) {
            // mutate() gives this drawable its own state, so clearing the filter does not reach
            // drawables sharing the resource.
            view.getDrawable().mutate().setColorFilter(null);
        }
    }
}
