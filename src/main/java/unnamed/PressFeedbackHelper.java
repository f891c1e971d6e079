/*
 * Builds a pressed-state background for a view from styled attributes. It is a StateListDrawable
 * whose pressed entry is a tinted or faded copy of a drawable resource and whose other entry is
 * the unchanged drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.IntRange;
import android.util.AttributeSet;
import android.view.View;

import com.fenrelor.syb.R;

public final class PressFeedbackHelper {
    public static final int MODE_COLOR_FILTER = 0;
    public int pressMode;
    public float pressAlpha;
    private Context context;
    public View view;

    public PressFeedbackHelper(Context context, View view, AttributeSet attrs) {
        this.context = context;
        this.view = view;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PressableView);
        // Attributes are read by index: 3 gives the mode, 0 the press fraction and 2 the drawable.
        // The default fraction is 0.2 in color-filter mode and 0.7 otherwise.
        this.pressMode = typedArray.getInteger(3, MODE_COLOR_FILTER);
        if (pressMode == MODE_COLOR_FILTER) {
            this.pressAlpha = typedArray.getFraction(0, 1, 1, 0.2f);
        } else {
            this.pressAlpha = typedArray.getFraction(0, 1, 1, 0.7f);
        }
        int drawableId = typedArray.getResourceId(2, 0);
        // The TypedArray is recycled right after the last read, as TypedArray requires.
        typedArray.recycle();
        // With no drawable id, the view's background is left alone.
        if (drawableId != 0) {
            float alpha = this.pressAlpha;
            StateListDrawable returnSelectDrawable = new StateListDrawable();
            int[] state = {android.R.attr.state_pressed};
            Drawable drawable = this.context.getResources().getDrawable(drawableId);
            // mutate() keeps the pressed edits from reaching the second getDrawable() copy below,
            // which shares the resource state.
            drawable.mutate();
            switch (this.pressMode) {
                case 0:
                    // Mode 0 overlays black at the fraction's alpha, e.g. 0.2 gives 51. Mode 1
                    // sets the drawable's alpha instead, e.g. 0.7 gives 178. Any other mode uses
                    // the black overlay with DST_ATOP.
                    drawable.setColorFilter(alphaToColor((int) (255 * alpha)), PorterDuff.Mode.SRC_ATOP);
                    break;
                case 1:
                    drawable.setAlpha((int) (255 * alpha));
                    break;
                default:
                    drawable.setColorFilter(alphaToColor((int) (255 * alpha)), PorterDuff.Mode.DST_ATOP);
                    break;
            }
            // The pressed entry goes first because a StateListDrawable uses the first matching
            // state set, and the empty set matches every state.
            returnSelectDrawable.addState(state, drawable);
            returnSelectDrawable.addState(new int[0], this.context.getResources().getDrawable(drawableId));
            this.view.setBackgroundDrawable(returnSelectDrawable);
        }
    }

    /**
     * Returns black with the given alpha, e.g. 51 gives 0x33000000.
     */
    public static int alphaToColor(@IntRange(from = 0L, to = 255L) int alpha) {
        return Color.argb(alpha, Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK));
    }
}
