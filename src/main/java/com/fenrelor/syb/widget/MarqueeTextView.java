/*
 * A text view that always reports focus and refuses to become non-focusable. This lets TextView's
 * marquee ellipsizing keep scrolling without the view ever holding real focus.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean isFocused() { return true; }
    @Override
    public boolean hasFocus() { return true; }
    @Override
    public boolean hasFocusable() { return true; }
    @Override
    public void setFocusable(boolean focusable) {
        // The argument is ignored and true is always passed, so layout attributes or callers
        // cannot turn focusability off.
        super.setFocusable(true);
    }
    @Override
    public void setFocusableInTouchMode(boolean focusableInTouchMode) {
        super.setFocusableInTouchMode(true);
    }
}
