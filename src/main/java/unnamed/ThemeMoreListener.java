/*
 * Callback that receives the row's theme list when a topic header row in search results is
 * clicked.
 */
package unnamed;

import com.fenrelor.syb.model.GameSearchThemeProviderList;

public interface ThemeMoreListener {
    public void onThemeMoreClick(GameSearchThemeProviderList theme);
}
