/*
 * Runs when the first main guide is dismissed and shows the next step: one highlight on the des
 * view with its own layout, placed by BottomOffsetCalculator. Dismissing that step calls
 * DialogLauncher. Any exception while building the guide is printed and dropped.
 */
package unnamed;

import com.fenrelor.syb.R;

final class FirstGuideDismissListener implements ActionCallback {

  final GuideController guideController;

  FirstGuideDismissListener(GuideController controller) {
    guideController = controller;
  }

  @Override public final void onAction() {
    try {
      GuideHighlighter guideHighlighter = new GuideHighlighter(guideController.activity);
      guideHighlighter.clickToDismiss = true;
      guideHighlighter.blurEnabled = false;
      guideHighlighter.borderEnabled = false;
      guideHighlighter.lineStyle = LineStyle.FULL_LINE;
      guideHighlighter.callback = new DialogLauncher(guideController);
      guideHighlighter.addHighlight(R.id.des, R.layout.guide_9v1_0s47_new_game, new BottomOffsetCalculator(guideController), DialogButtonStyle.DEFAULT).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
