package com.fenrelor.syb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text is painted with a gradient from its text color to the same color at half
 * opacity, left to right or, with {@link #setVertical(boolean)}, top to bottom.
 */
public class GradientTextView extends TextView {
    /**
     * Bumped by {@link #prepare()}; a view whose shader is older builds a new one.
     */
    private static int generation;

    private boolean vertical = true;
    private int shaderGeneration = -1;
    private int shaderWidth;
    private int shaderHeight;
    private int shaderColor;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes every GradientTextView build its gradient again at its next draw.
     */
    public static void prepare() {
        generation++;
    }

    public void setVertical(boolean vertical) {
        if (this.vertical != vertical) {
            this.vertical = vertical;
            shaderGeneration = -1;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int color = getCurrentTextColor();
        if (shaderGeneration != generation || shaderWidth != width || shaderHeight != height
                || shaderColor != color) {
            int start = color;
            int end = (start & 0x00FFFFFF) | ((((start >>> 24) / 2) & 0xFF) << 24);
            Shader shader = vertical
                    ? new LinearGradient(0, 0, 0, height, start, end, Shader.TileMode.CLAMP)
                    : new LinearGradient(0, 0, width, 0, start, end, Shader.TileMode.CLAMP);
            getPaint().setShader(shader);
            shaderGeneration = generation;
            shaderWidth = width;
            shaderHeight = height;
            shaderColor = color;
        }
        super.onDraw(canvas);
    }
}
