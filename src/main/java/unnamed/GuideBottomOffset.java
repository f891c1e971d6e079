/*
 * Positions a guide tip for a highlight. Top is the highlight's horizontal center less 40 dp, and
 * bottom is the screen height less the status bar height plus 5 dp.
 */
package unnamed;

import android.graphics.RectF;

final class GuideBottomOffset implements HighlightPositioner {

  final GuideController guideController;

  GuideBottomOffset(GuideController controller) {
    guideController = controller;
  }

  @Override public final void computePosition(float screenHeight, RectF highlightBounds,
      RectOffsets rectOffsets) {
    rectOffsets.top = (highlightBounds.left + highlightBounds.right) / 2.0F
        - UiUtils.densityScale(guideController.activity, 40.0F);
    rectOffsets.bottom =
        screenHeight - UiUtils.getStatusBarHeight(guideController.activity) + UiUtils.densityScale(
            guideController.activity, 5.0F);
  }
}
