package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class ThemeGameClickListener implements View.OnClickListener {
  final ThemeProvider owner;
  final GameInfo gameInfo;
  private final String themeName;

  ThemeGameClickListener(ThemeProvider owner, GameInfo gameInfo) {
    this.owner = owner;
    this.gameInfo = gameInfo;
    this.themeName = owner.themeName;
  }

  /**
   * The source label joins "首页" and the theme name read at bind time, with no separator.
   */
  @Override public final void onClick(View v) {
    NavigationUtil.getInstance()
        .toGameDetailInfo(owner.activity, gameInfo.getGameId(), gameInfo, "首页" + themeName);
  }
}
