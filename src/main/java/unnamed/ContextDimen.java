/*
 * Gives any subclass that supplies a Context a shortcut for reading dimension resources as whole
 * pixel sizes.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.DimenRes;

public abstract class ContextDimen {
    public abstract Context getContext();

    public final int getDimenPixelSize(@DimenRes int dimenResId) {
        return getContext().getResources().getDimensionPixelSize(dimenResId);
    }
}
