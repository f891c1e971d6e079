/*
 * Opens the special topic detail for the row's theme id when the text area is tapped. It first
 * logs the theme-more event with the theme name captured at construction, so later binds that
 * change the provider's name do not alter what this listener reports.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class ThemeTopicClickListener implements View.OnClickListener {
  final ThemeProvider owner;
  final SpecialTopicInfo topicInfo;
  private final String themeName;

  ThemeTopicClickListener(ThemeProvider owner, SpecialTopicInfo info) {
    this.owner = owner;
    this.topicInfo = info;
    this.themeName = owner.themeName;
  }

  @Override public final void onClick(View v) {
    StatisticsUtil.onEvent("event_theme_more_click", themeName);
    NavigationUtil.getInstance().toSpecialTopicDetail(owner.activity, topicInfo.getThemeId());
  }
}
