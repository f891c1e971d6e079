/*
 * Positions a guide tip for a highlight. Top is the highlight's horizontal center less 20 dp, and
 * left is the highlight's top minus half its width minus the status bar height. Other offsets are
 * left untouched.
 */
package unnamed;

import android.graphics.RectF;

final class GuideCenterOffset implements HighlightPositioner {

  final GuideController guideController;

  GuideCenterOffset(GuideController controller) {
    guideController = controller;
  }

  @Override public final void computePosition(float screenHeight, RectF highlightBounds,
      RectOffsets rectOffsets) {
    rectOffsets.top = (highlightBounds.left + highlightBounds.right) / 2.0F
        - UiUtils.densityScale(guideController.activity, 20.0F);
    rectOffsets.left = highlightBounds.top - highlightBounds.width() / 2.0F
        - UiUtils.getStatusBarHeight(guideController.activity);
  }
}
