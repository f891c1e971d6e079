/*
 * Sets a guide tip's left offset to the highlight's top plus the status bar height plus 30 dp,
 * changing no other offset.
 */
package unnamed;

import android.graphics.RectF;

final class GuideTopOffset implements HighlightPositioner {

  final GuideController guideController;

  GuideTopOffset(GuideController controller) {
    guideController = controller;
  }

  @Override public final void computePosition(float screenHeight, RectF highlightBounds,
      RectOffsets rectOffsets) {
    rectOffsets.left =
        highlightBounds.top + UiUtils.getStatusBarHeight(guideController.activity) + UiUtils.densityScale(
            guideController.activity, 30.0F);
  }
}
