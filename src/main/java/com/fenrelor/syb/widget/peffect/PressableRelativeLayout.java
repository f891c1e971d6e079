/*
 * A RelativeLayout whose constructors all chain to the three-argument one. That constructor gives
 * a PressFeedbackHelper the context, this layout and its attributes.
 */
package com.fenrelor.syb.widget.peffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.PressFeedbackHelper;

public class PressableRelativeLayout extends RelativeLayout {

    private PressFeedbackHelper pressHelper;

    public PressableRelativeLayout(Context context) {
        this(context, null);
    }

    public PressableRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Placed after super so the helper gets an initialised view. attrs may be null when the
        // layout is created in code.
        this.pressHelper = new PressFeedbackHelper(context, this, attrs);
    }

}
