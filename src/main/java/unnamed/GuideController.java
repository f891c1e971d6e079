/*
 * Builds and shows highlight guides for a screen, each a GuideHighlighter with click-to-dismiss,
 * no blur, no border and full lines. showMainGuide chains three steps whose dismissal leads to
 * FirstGuideDismissListener. showDetailGuide shows one step on the scratch view and records a flag
 * afterwards. Both return false instead of throwing when building or showing fails.
 */
package unnamed;

import android.app.Activity;

import com.fenrelor.syb.R;

public final class GuideController {

  Activity activity;

  public GuideController(Activity activity) {
    this.activity = activity;
  }

  /**
   * Returns true once the three-step guide is shown; unlike showDetailGuide, no preference flag is
   * written here.
   */
  public final boolean showMainGuide() {
    boolean shown;
    try {
      GuideHighlighter guideHighlighter = new GuideHighlighter(activity);
      guideHighlighter.clickToDismiss = true;
      guideHighlighter.blurEnabled = false;
      guideHighlighter.borderEnabled = false;
      guideHighlighter.lineStyle = LineStyle.FULL_LINE;
      guideHighlighter.callback = new FirstGuideDismissListener(this);

      guideHighlighter.addHighlight(R.id.top_shadow_bg, R.layout.guide_9v1_0s47_im_entry,
          new GuideBottomOffsetAlt(this),
          DialogButtonStyle.DEFAULT)
          .addHighlight(R.id.tabsearch, R.layout.guide_9v1_0s47_folder, new GuideBottomOffset(this),
              DialogButtonStyle.DEFAULT)
          .addHighlight(R.id.top_shadow_bg, R.layout.guide_9v1_0s47_daily_game, new GuideTopOffset(this),
              DialogButtonStyle.DEFAULT).show();

      return true;
    } catch (Exception e) {
      shown = false;
    }

    return shown;
  }

  /**
   * Uses the given activity rather than the stored one, and dismissal goes to
   * RefreshActionCallback. The flag is written to app_config only if show does not throw.
   */
  public final boolean showDetailGuide(Activity activity1) {
    boolean shown;
    try {
      GuideHighlighter guideHighlighter = new GuideHighlighter(activity1);
      guideHighlighter.clickToDismiss = true;
      guideHighlighter.blurEnabled = false;
      guideHighlighter.borderEnabled = false;
      guideHighlighter.lineStyle = LineStyle.FULL_LINE;
      guideHighlighter.callback = new RefreshActionCallback(this);

      guideHighlighter.addHighlight(R.id.ll_scratch, R.layout.game_detail_guide, new OwnerTopOffsetCalculator(this), DialogButtonStyle.DEFAULT).show();
      ResourceUtil.getPreferences("app_config")
          .putInt("first_time_show_guide_1_9_0_48_compensation", 1);
      shown = true;
    } catch (Exception e) {
      shown = false;
    }

    return shown;
  }
}
