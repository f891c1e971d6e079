package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's toolbar, inflated from layout_toolbar by the toolbar views (kept in the support
 * package beside {@link Toolbar}).
 */
public class TToolbar extends Toolbar {

    public TToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
