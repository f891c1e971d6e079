/*
 * Creates a RoundViewDelegate for this TextView from its inflation attributes and applies its
 * background once, at construction time.
 */
package com.fenrelor.syb.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.RoundViewDelegate;

/**
 * 带圆角、描边和按压色背景的TextView。背景由 {@link RoundViewDelegate} 按 RoundTextView 样式属性画出，
 * 改颜色后由 delegate 重新生成。
 */
public class RoundTextView extends TextView {
    /**
     * Public so callers can reach the delegate after construction; the constructor applies the
     * background only once.
     */
    public final RoundViewDelegate delegate;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built after super() so the delegate wraps an initialised view.
        delegate = new RoundViewDelegate(this, context, attrs);
        delegate.updateBackground();
    }
}
