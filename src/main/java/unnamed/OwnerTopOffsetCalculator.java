/*
 * Positions a highlight by setting the right offset to zero and the left offset to the target
 * rect's top edge; the incoming offset is not used.
 */
package unnamed;

import android.graphics.RectF;

final class OwnerTopOffsetCalculator implements HighlightPositioner {
	final GuideController owner;

	OwnerTopOffsetCalculator(GuideController controller) {
		owner = controller;
	}

	@Override
	public final void computePosition(float offset, RectF rectf, RectOffsets offsets) {
		offsets.right = 0f;
		offsets.left = rectf.top;
	}
}
