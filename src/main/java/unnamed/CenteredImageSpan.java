/*
 * Image span that reports line metrics placing the drawable around a point a quarter of the font
 * height above the baseline, and that draws it centred between the line's top and bottom, offset
 * by padding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan is vertically aligned at the text base line. This subclass
 * vertically centers the ImageSpan with the text.
 */
public final class CenteredImageSpan extends ImageSpan {

	private final int padding;

	public CenteredImageSpan(final Context context, final int drawableResourceId) {
		super(context, drawableResourceId);
		padding = UiUtils.densityScale(context, 1.0F);
	}

	@Override
	public int getSize(final Paint paint, final CharSequence text,
					   int start, int end, final Paint.FontMetricsInt fontMetricsInt) {
		final Drawable drawable = getDrawable();
		final Rect bounds = drawable.getBounds();

		if (fontMetricsInt != null) {
			final Paint.FontMetricsInt parentFontMetricsInt = paint.getFontMetricsInt();
			final int parentFontHeight = parentFontMetricsInt.bottom - parentFontMetricsInt.top;
			final int drawableHeight = bounds.bottom - bounds.top;

			final int half = drawableHeight / 2;

			// For example, a font 40 high and a drawable 30 high give half 15 and fontDescent 10,
			// so the drawable spans 25 above the baseline and 5 below it.
			final int fontDescent = parentFontHeight / 4;
			// distance from the baseline to the drawable's bottom and top edges
			final int below = half - fontDescent;
			final int above = fontDescent + half;

			fontMetricsInt.ascent = -above;
			fontMetricsInt.top = -above;

			fontMetricsInt.bottom = below;
			fontMetricsInt.descent = below;
		}

		// The span's width is the drawable's right bound, which equals its width when its left
		// bound is 0.
		return bounds.right;
	}

	@Override
	public void draw(final Canvas canvas, final CharSequence text,
					 final int start, final int end, final float x, final int top, final int y,
					 final int bottom, final Paint paint) {
		final Drawable drawable = getDrawable();
		canvas.save();
		// Centres the drawable within top..bottom: with top 0, bottom 50 and a drawable bottom of
		// 30, the offset is 10 plus padding.
		canvas.translate(x, ((bottom - top) - drawable.getBounds().bottom) / 2 + top + padding);
		drawable.draw(canvas);
		canvas.restore();
	}

}
