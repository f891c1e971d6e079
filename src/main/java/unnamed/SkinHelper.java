/*
 * Remembers a view's background resource id, from XML or a setter, and draws it with the current
 * skin's variant whenever it is set or applySkin is called again.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps a view's background resource and sets the current skin's version of it.
 */
public final class SkinHelper {
    private static final int[] BACKGROUND_ATTR = {android.R.attr.background};

    private final View view;
    private int backgroundResId;

    public SkinHelper(View view) {
        this.view = view;
    }

    /**
     * Reads the background resource from the view's XML attributes.
     */
    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, BACKGROUND_ATTR, defStyleAttr, 0);
        try {
            // A missing background reads as 0, and a framework id is mapped to 0; both mean there
            // is nothing to skin.
            backgroundResId = SkinResIdMapper.mapResId(a.getResourceId(0, 0));
        } finally {
            a.recycle();
        }
        applySkin();
    }

    public void setBackgroundRes(int resId) {
        backgroundResId = SkinResIdMapper.mapResId(resId);
        applySkin();
    }

    public void applySkin() {
        // Skips until SkinEngine.init has run.
        if (backgroundResId == 0 || SkinEngine.getInstance() == null) {
            return;
        }
        view.setBackground(SkinResolver.resolveDrawable(view.getContext(), backgroundResId));
    }
}
