/*
 * Handles a click on a topic header row. If a ThemeMoreListener was given, it logs a statistics
 * event and passes the theme list captured when the row was bound. Without a listener the click
 * does nothing.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameSearchThemeProviderList;

final class ThemeClickListener implements View.OnClickListener {
    final SearchThemeAdapter adapter;
    final GameSearchThemeProviderList theme;

    ThemeClickListener(SearchThemeAdapter adapter, GameSearchThemeProviderList theme) {
        this.adapter = adapter;
        this.theme = theme;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.mListener != null) {
            StatisticsUtil.onEvent("search_select_game_topic_click", "搜索 搜索结果页专题点击");
            adapter.mListener.onThemeMoreClick(theme);
        }
    }
}
