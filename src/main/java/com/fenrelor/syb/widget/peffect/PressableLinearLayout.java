/*
 * A LinearLayout whose constructors all funnel into the three-argument one. That constructor hands
 * the context, this layout and its XML attributes to a PressFeedbackHelper.
 */
package com.fenrelor.syb.widget.peffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.PressFeedbackHelper;

public class PressableLinearLayout extends LinearLayout {

    private PressFeedbackHelper pressHelper;

    public PressableLinearLayout(Context context) {
        this(context, null);
    }

    public PressableLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs after super, so the layout is initialised before the helper receives it. attrs is
        // null when created from code.
        this.pressHelper = new PressFeedbackHelper(context, this, attrs);
    }
}
