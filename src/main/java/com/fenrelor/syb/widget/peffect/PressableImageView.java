/*
 * An AppCompat image view whose constructors all funnel into the three-argument one. That
 * constructor hands the context, this view and the layout attributes to a PressFeedbackHelper.
 */
package com.fenrelor.syb.widget.peffect;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import unnamed.PressFeedbackHelper;

public class PressableImageView extends AppCompatImageView {

    private PressFeedbackHelper pressHelper;

    public PressableImageView(Context context) {
        this(context, null);
    }

    public PressableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Created after super so the helper receives a fully constructed view. attrs is null when
        // the view is built from code.
        this.pressHelper = new PressFeedbackHelper(context, this, attrs);
    }

}
