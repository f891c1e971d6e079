/*
 * Creates a RoundViewDelegate for this layout from its inflation attributes and applies its
 * background once, at construction time.
 */
package com.fenrelor.syb.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.RoundViewDelegate;

/**
 * 带圆角、描边和按压色背景的LinearLayout。背景由 {@link RoundViewDelegate} 按 RoundTextView 样式属性画出，
 * 改颜色后由 delegate 重新生成。
 */
public class RoundLinearLayout extends LinearLayout {
    /**
     * Public so callers can reach the delegate after construction; the constructor applies the
     * background only once.
     */
    public final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The delegate is built after super() so it wraps an initialised view; updateBackground
        // must come after this line.
        delegate = new RoundViewDelegate(this, context, attrs);
        delegate.updateBackground();
    }
}
