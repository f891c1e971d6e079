/*
 * Positions a guide highlight by setting the bottom offset to the given offset plus
 * UiUtils.densityScale of 70 for the owner's activity.
 */
package unnamed;

import android.graphics.RectF;

final class BottomOffsetCalculator implements HighlightPositioner {
	final GuideController owner;

	BottomOffsetCalculator(GuideController controller) {
		owner = controller;
	}

	@Override
	public final void computePosition(float offset, RectF rectf, RectOffsets offsets) {
		// The rect is not used; only the incoming offset and the scaled constant matter.
		offsets.bottom = offset + UiUtils.densityScale(owner.activity, 70.0F);
	}
}
