/*
 * Builds rounded, stroked backgrounds and an optional pressed text color for a view from
 * RoundTextView attributes. The constructor only reads the attributes; nothing reaches the view
 * until updateBackground runs, which each setter calls after storing its value. On Lollipop and
 * later with ripples enabled, updateBackground uses a RippleDrawable; otherwise it uses a
 * StateListDrawable with separate normal and pressed GradientDrawables, both shaped by
 * configureDrawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

public final class RoundViewDelegate {
    /**
     * Both drawables are reused across updateBackground calls and reconfigured each time rather
     * than recreated.
     */
    private GradientDrawable normalDrawable = new GradientDrawable();
    private GradientDrawable pressedDrawable = new GradientDrawable();
    private int backgroundColor;
    /**
     * Pressed colors default to Integer.MAX_VALUE, which the code treats everywhere as "not set".
     */
    private int pressedBackgroundColor;
    /**
     * The public fields have no setters that redraw, so a change only takes effect at the next
     * updateBackground call.
     */
    public int strokeWidth;
    private int strokeColor;
    private int pressedStrokeColor;
    private int cornerRadius;//总体半径
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    public boolean rippleEnabled;
    private int pressedTextColor;
    public boolean textColorStateEnabled;
    public boolean solidEnabled;
    private Context context;
    private View view;
    /**
     * Scratch array for setCornerRadii, reused for every drawable: an x and a y radius for each
     * corner, in the order top-left, top-right, bottom-right, bottom-left.
     */
    private float[] cornerRadii = new float[8];

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        backgroundColor = typedArray.getColor(0, 0);
        pressedBackgroundColor =
                typedArray.getColor(1, Integer.MAX_VALUE);

        // Radii and stroke width read from attributes are already pixel sizes, while
        // setCornerRadius below takes dp.
        cornerRadius = typedArray.getDimensionPixelSize(2, 0);
        strokeWidth = typedArray.getDimensionPixelSize(12, 0);
        strokeColor = typedArray.getColor(10, 0);
        pressedStrokeColor =
                typedArray.getColor(11, Integer.MAX_VALUE);

        pressedTextColor = typedArray.getColor(13, Integer.MAX_VALUE);
        solidEnabled = typedArray.getBoolean(7, false);
        textColorStateEnabled = typedArray.getBoolean(9, false);

        //add dimens
        topLeftRadius = typedArray.getDimensionPixelSize(5, 0);
        topRightRadius = typedArray.getDimensionPixelSize(6, 0);
        bottomLeftRadius = typedArray.getDimensionPixelSize(3, 0);
        bottomRightRadius = typedArray.getDimensionPixelSize(4, 0);

        rippleEnabled = typedArray.getBoolean(8, true);
        typedArray.recycle();
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        updateBackground();
    }

    public final void setPressedBackgroundColor(int pressedBackgroundColor) {
        this.pressedBackgroundColor = pressedBackgroundColor;
        updateBackground();
    }

    public final void setCornerRadius(int cornerRadius) {
        // Converted from dp, unlike the attribute value: at density 2, a radius of 8 becomes 16
        // pixels.
        this.cornerRadius = dipToPx(cornerRadius);
        updateBackground();
    }

    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        updateBackground();
    }

    public final int dipToPx(float dip) {
        float density = this.context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: at density
        // 1.5, 3 dp gives 4.5 + 0.5, so 5.
        return (int) (density * dip + 0.5f);
    }

    private void configureDrawable(GradientDrawable gradientDrawable, int defaultBgColor,
            int defaultStorkeColor) {
        gradientDrawable.setColor(defaultBgColor);
        // Any positive per-corner radius switches to per-corner mode, where corners not set stay
        // square and the overall cornerRadius is ignored.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) {
            cornerRadii[0] = topLeftRadius;
            cornerRadii[1] = topLeftRadius;
            cornerRadii[2] = topRightRadius;
            cornerRadii[3] = topRightRadius;
            cornerRadii[4] = bottomRightRadius;
            cornerRadii[5] = bottomRightRadius;
            cornerRadii[6] = bottomLeftRadius;
            cornerRadii[7] = bottomLeftRadius;
            gradientDrawable.setCornerRadii(cornerRadii);
        } else {
            gradientDrawable.setCornerRadius(cornerRadius);
        }
        gradientDrawable.setStroke(strokeWidth, defaultStorkeColor);
    }

    @SuppressWarnings("deprecation")
    public final void updateBackground() {
        StateListDrawable bg = new StateListDrawable();

        // Ripple effect in Lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && rippleEnabled) {
            // On this path the pressed look comes only from the ripple colors below;
            // pressedDrawable and pressedStrokeColor are not used here.
            configureDrawable(normalDrawable, backgroundColor, strokeColor);

            // Pressed, focused and activated states use the pressed background color; the empty
            // state set matches every other state and uses the normal color.
            ColorStateList colorStateList =
                    new ColorStateList(new int[][] {
                            new int[] { android.R.attr.state_pressed }, new int[] { android.R.attr.state_focused },
                            new int[] { android.R.attr.state_activated }, new int[] {}
                    }, new int[] {
                            pressedBackgroundColor, pressedBackgroundColor, pressedBackgroundColor, backgroundColor
                    });

            RippleDrawable rippleDrawable =
                    new RippleDrawable(colorStateList, this.normalDrawable, null);
            this.view.setBackground(rippleDrawable);
        } else {
            configureDrawable(normalDrawable, backgroundColor, strokeColor);
            // Entries are matched in the order they are added, and this first one matches whenever
            // the view is not pressed.
            bg.addState(new int[] { -android.R.attr.state_pressed }, normalDrawable);

            // Pressed state
            if (pressedBackgroundColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
                // A pressed drawable is added when either pressed color is set; the one not set
                // falls back to its normal counterpart.
                configureDrawable(pressedDrawable, pressedBackgroundColor == Integer.MAX_VALUE
                        ? backgroundColor : pressedBackgroundColor, pressedStrokeColor == Integer.MAX_VALUE
                        ? strokeColor : pressedStrokeColor);
                bg.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
            }

            // setBackground exists from API 16; older versions need the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.view.setBackground(bg);
            } else {
                this.view.setBackgroundDrawable(bg);
            }
        }

        // TextColor
        if (this.view instanceof TextView && pressedTextColor != Integer.MAX_VALUE) {
            // The not-pressed color is taken from the view's current default text color, so the
            // normal state keeps the view's existing color.
            ColorStateList textColors = ((TextView) this.view).getTextColors();
            ColorStateList colorStateList =
                    new ColorStateList(new int[][] {
                            new int[] { -android.R.attr.state_pressed }, new int[] { android.R.attr.state_pressed }
                    }, new int[] { textColors.getDefaultColor(), pressedTextColor });
            ((TextView) this.view).setTextColor(colorStateList);
        }
    }
}
