/*
 * Same placement as GuideBottomOffset: top is the highlight's horizontal center less 40 dp, and
 * bottom is the screen height less the status bar plus 5 dp. For example, a highlight spanning x
 * 100 to 300 gives a top of 200 px minus 40 dp.
 */
package unnamed;

import android.graphics.RectF;

final class GuideBottomOffsetAlt implements HighlightPositioner {

  final GuideController guideController;

  GuideBottomOffsetAlt(GuideController controller) {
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
