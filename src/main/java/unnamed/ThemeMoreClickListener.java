package unnamed;

import android.view.View;

import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class ThemeMoreClickListener implements View.OnClickListener {
  final ThemeProvider owner;
  final SpecialTopicInfo topicInfo;
  private final String themeName;

  ThemeMoreClickListener(ThemeProvider owner,
      SpecialTopicInfo topicInfo) {
    this.owner = owner;
    this.topicInfo = topicInfo;
    this.themeName = owner.themeName;
  }

  /**
   * Logs under the same event name as the title-area tap, using the theme name read at bind time.
   */
  @Override public final void onClick(View v) {
    StatisticsUtil.onEvent("event_theme_more_click", themeName);
    NavigationUtil.getInstance().toSpecialTopicDetail(owner.activity, topicInfo.getThemeId());
  }
}
