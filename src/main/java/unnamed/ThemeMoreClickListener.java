package unnamed;

import android.view.View;

import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class ThemeMoreClickListener implements View.OnClickListener {
  final ThemeProvider owner;
  final SpecialTopicInfo topicInfo;

  ThemeMoreClickListener(ThemeProvider owner,
      SpecialTopicInfo topicInfo) {
    this.owner = owner;
    this.topicInfo = topicInfo;
  }

  /**
   * Logs under the same event name as the title-area tap, using the theme name read at click time.
   */
  @Override public final void onClick(View v) {
    StatisticsUtil.onEvent("event_theme_more_click", owner.themeName);
    NavigationUtil.getInstance().toSpecialTopicDetail(owner.activity, topicInfo.getThemeId());
  }
}
