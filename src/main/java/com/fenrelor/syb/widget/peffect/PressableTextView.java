/*
 * A text view that builds its own pressed and normal background from a skin colour and rebuilds it
 * when applySkin is called. The constructor creates a PressFeedbackHelper, then reads and remaps a
 * colour resource id from the PressableView styleable. refreshBackground reads the helper's
 * pressMode and pressAlpha to style the pressed state. It installs a StateListDrawable on the
 * helper's view.
 */
package com.fenrelor.syb.widget.peffect;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.fenrelor.syb.R;

import unnamed.PressFeedbackHelper;
import unnamed.SkinResIdMapper;
import unnamed.SkinResolver;
import unnamed.Skinnable;

public class PressableTextView extends AppCompatTextView implements Skinnable {

    private PressFeedbackHelper pressHelper;
    /**
     * Holds the remapped colour resource id. A value of 0 means no skin background is managed.
     */
    private int skinColorResId;

    public PressableTextView(Context context) {
        this(context, null);
    }

    public PressableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The helper must exist before refreshBackground, which dereferences it.
        this.pressHelper = new PressFeedbackHelper(context, this, attrs);

        //皮肤更新相关的属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PressableView);
        // Reads index 1 of the PressableView styleable, defaulting to 0 when the attribute is
        // absent.
        this.skinColorResId = ta.getResourceId(1, 0);
        // The mapped id is what gets stored, so every later refresh resolves the same mapped
        // resource.
        this.skinColorResId = SkinResIdMapper.mapResId(skinColorResId);
        ta.recycle();

        // Builds the background once at construction; applySkin repeats this for later skin
        // changes.
        refreshBackground();
    }

    @Override
    public void applySkin() {
        refreshBackground();
    }

    private void refreshBackground() {
        // With no colour id the current background is left as it is.
        if (skinColorResId != 0) {
            final PressFeedbackHelper pressFeedbackHelper = this.pressHelper;
            // The colour is resolved on every call, so a skin change takes effect through
            // applySkin.
            final int textColor = SkinResolver.resolveColor(getContext(), skinColorResId);

            StateListDrawable stateDrawable = new StateListDrawable();

            //按下时的效果
            ColorDrawable pressedDrawable = new ColorDrawable();
            pressedDrawable.setColor(textColor);
            pressedDrawable.mutate();
            // Mode 0 tints with SRC_ATOP and mode 1 lowers the drawable's alpha. Any other mode
            // tints with DST_ATOP. For example, pressAlpha 0.3 gives (int)(0.3 * 255) = 76.
            switch (pressFeedbackHelper.pressMode) {
                case 0:
                    int filterColor = PressFeedbackHelper.alphaToColor((int)(pressFeedbackHelper.pressAlpha*255));
                    pressedDrawable.setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP);
                    break;
                case 1:
                    pressedDrawable.setAlpha((int)(pressFeedbackHelper.pressAlpha*255));
                    break;

                default:
                    filterColor = PressFeedbackHelper.alphaToColor((int)(pressFeedbackHelper.pressAlpha*255));
                    pressedDrawable.setColorFilter(filterColor, PorterDuff.Mode.DST_ATOP);
                    break;
            }

            //未按下时的效果
            ColorDrawable normalDrawable = new ColorDrawable();
            normalDrawable.setColor(textColor);

            //对于多余状态的处理, 如disabled等, 直接使用普通状态即可
            stateDrawable.addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
            // StateListDrawable uses the first matching entry, and the empty set matches every
            // state. The pressed entry must therefore be added before it.
            stateDrawable.addState(new int[] {}, normalDrawable);

            //设置中心View为点击背景
            pressFeedbackHelper.view.setBackgroundDrawable(stateDrawable);
        }
    }

}
