/*
 * Positions a guide tip for a highlight. Top is the highlight's horizontal center less 40 dp, and
 * bottom is the screen height plus 8 dp. Left and right are not set.
 */
package unnamed;

import android.graphics.RectF;

final class GuideSideOffset implements HighlightPositioner {

  final GuideController guideController;

  GuideSideOffset(GuideController controller) {
    guideController = controller;
  }

  @Override public final void computePosition(float screenHeight, RectF highlightBounds,
      RectOffsets rectOffsets) {
    rectOffsets.top = (highlightBounds.left + highlightBounds.right) / 2.0F
        - UiUtils.densityScale(guideController.activity, 40.0F);
    rectOffsets.bottom = UiUtils.densityScale(guideController.activity, 8.0F) + screenHeight;
  }
}
