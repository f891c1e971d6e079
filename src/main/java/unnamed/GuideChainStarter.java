/*
 * Shows a two-step guide on the sender view, with one step placed by GuideCenterOffset and one by
 * GuideTopOffsetAlt. It then writes a flag to the app_config preferences. The flag is written only
 * if show returns without throwing; any exception is printed and the flag stays unset.
 */
package unnamed;

import com.fenrelor.syb.R;

final class GuideChainStarter implements ActionCallback {

  final GuideController guideController;

  GuideChainStarter(GuideController controller) {
    guideController = controller;
  }

  @Override public final void onAction() {
    try {
      GuideHighlighter guideHighlighter = new GuideHighlighter(guideController.activity);
      guideHighlighter.blurEnabled = false;
      guideHighlighter.borderEnabled = false;
      guideHighlighter.lineStyle = LineStyle.FULL_LINE;
      guideHighlighter.addHighlight(R.id.sender, R.layout.guide_first_plugin_1, new GuideCenterOffset(guideController),
          DialogButtonStyle.DEFAULT)
          .addHighlight(R.id.sender, R.layout.guide_first_plugin_2, new GuideTopOffsetAlt(guideController),
              DialogButtonStyle.DEFAULT)
          .show();
      ResourceUtil.getPreferences("app_config").putInt("first_time_show_1_9_0_48", 1);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
