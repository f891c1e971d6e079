/*
 * Sets a guide tip's left offset to the highlight's top plus 50 dp, with no status bar term; other
 * offsets are untouched.
 */
package unnamed;

import android.graphics.RectF;

final class GuideTopOffsetAlt implements HighlightPositioner {

  final GuideController guideController;

  GuideTopOffsetAlt(GuideController controller) {
    guideController = controller;
  }

  @Override public final void computePosition(float screenHeight, RectF highlightBounds,
      RectOffsets rectOffsets) {
    rectOffsets.left =
        highlightBounds.top + UiUtils.densityScale(guideController.activity, 50.0F);
  }
}
