/*
 * Draws the guide overlay: onDraw builds one even-odd path of the whole view plus a rounded
 * rectangle per visible item and fills it with the mask color, so each item's area stays clear,
 * then can stroke a border round each hole. Hint layouts are inflated once in the constructor and
 * laid out as ordinary children. Each setter only stores its value and invalidates, so they can be
 * called in any order before or after attaching; the blur setter also switches the layer type.
 */
package com.fenrelor.syb.util.guide;

import android.app.Activity;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import unnamed.GuideHighlighter;
import unnamed.HighlightItem;
import unnamed.LineStyle;
import unnamed.RectOffsets;

/**
 * 新手引导的遮罩层：整屏盖一层半透明颜色，在每个高亮区域挖出圆角矩形的洞（可加边框、可模糊边缘），
 * 并把每个高亮项的提示布局放在它的位置上。
 */
public class HightLightView extends FrameLayout {
    private final GuideHighlighter highlighter;
    private final List<HighlightItem> items;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    private int maskColor;
    private boolean blur;
    private int blurWidth;
    private boolean needBorder;
    private float radius;
    private LineStyle lineStyle = LineStyle.FULL_LINE;
    private float[] intervals;

    public HightLightView(Activity activity, GuideHighlighter highlighter, int maskColor, List<HighlightItem> items) {
        super(activity);
        this.highlighter = highlighter;
        this.maskColor = maskColor;
        this.items = items;
        // FrameLayout skips onDraw by default; without this the mask and border would never draw.
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (HighlightItem item : items) {
            addHint(inflater, item);
        }
    }

    /**
     * Puts the item's hint layout at the offsets its positioner computed: left/top margins, or
     * right/bottom ones when those are set.
     */
    private void addHint(LayoutInflater inflater, HighlightItem item) {
        // An id of 0 or less means the item has no hint layout.
        if (item.id <= 0) {
            return;
        }
        View hint = inflater.inflate(item.id, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RectOffsets offsets = item.offsets;
        int gravity = 0;
        if (offsets != null) {
            // The positioners put the vertical offset in left and the horizontal one in top.
            params.leftMargin = (int) offsets.top;
            params.topMargin = (int) offsets.left;
            params.rightMargin = (int) offsets.right;
            params.bottomMargin = (int) offsets.bottom;
            // E.g. right 40 and bottom 0 give RIGHT|TOP; with all four at 0 the result is
            // LEFT|TOP.
            gravity = (offsets.right != 0 ? Gravity.RIGHT : Gravity.LEFT)
                    | (offsets.bottom != 0 ? Gravity.BOTTOM : Gravity.TOP);
        }
        // gravity is still 0 only when offsets is null, and the hint then sits at the top left
        // with no margins.
        params.gravity = gravity == 0 ? Gravity.LEFT | Gravity.TOP : gravity;
        addView(hint, params);
    }

    public void setIsBlur(boolean blur) {
        this.blur = blur;
        // BlurMaskFilter is drawn only in software.
        setLayerType(blur ? LAYER_TYPE_SOFTWARE : LAYER_TYPE_HARDWARE, null);
        invalidate();
    }

    public void setBlurWidth(int blurWidth) {
        this.blurWidth = blurWidth;
        invalidate();
    }

    public void setIsNeedBorder(boolean needBorder) {
        this.needBorder = needBorder;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setMyType(LineStyle lineStyle) {
        this.lineStyle = lineStyle;
        invalidate();
    }

    /**
     * Dash on/off lengths of a DASH_LINE border.
     */
    public void setIntervals(float[] intervals) {
        this.intervals = intervals;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // EVEN_ODD leaves unpainted each point covered an even number of times, so the full rect
        // plus one hole is clear; where two item rects overlap, the point is covered three times
        // and gets painted.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        for (HighlightItem item : items) {
            if (item.visible && item.rect != null) {
                path.addRoundRect(item.rect, radius, radius, Path.Direction.CW);
            }
        }
        maskPaint.setColor(maskColor);
        // A new SOLID filter is made on each draw; with blur off or a width of 0 the filter is
        // cleared, so an earlier one does not stick.
        maskPaint.setMaskFilter(blur && blurWidth > 0
                ? new BlurMaskFilter(blurWidth, BlurMaskFilter.Blur.SOLID) : null);
        canvas.drawPath(path, maskPaint);

        if (needBorder) {
            // DashPathEffect needs an even number of at least two interval values; any other
            // style, or no intervals, draws a solid line.
            borderPaint.setPathEffect(lineStyle == LineStyle.DASH_LINE && intervals != null
                    ? new DashPathEffect(intervals, 0) : null);
            for (HighlightItem item : items) {
                if (item.visible && item.rect != null) {
                    rect.set(item.rect);
                    canvas.drawRoundRect(rect, radius, radius, borderPaint);
                }
            }
        }
        // Children are drawn after onDraw, so the hint layouts sit above the mask.
        super.onDraw(canvas);
    }
}
