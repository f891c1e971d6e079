/*
 * Places a guide highlight below its target by setting the bottom offset to the rect's height,
 * plus the given offset, plus UiUtils.densityScale of 50. For example, a 120-high rect at offset
 * 30 gets 150 plus that scaled value.
 */
package unnamed;

import android.graphics.RectF;

final class HeightOffsetCalculator implements HighlightPositioner {
	final GuideController owner;

	HeightOffsetCalculator(GuideController controller) {
		owner = controller;
	}

	@Override
	public final void computePosition(float offset, RectF rectf, RectOffsets offsets) {
		offsets.bottom = (rectf.height() + offset) + UiUtils.densityScale(owner.activity, 50.0F);
	}
}
