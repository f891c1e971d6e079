package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class ThemeGameClickListener implements View.OnClickListener {
  final ThemeProvider owner;
  final GameInfo gameInfo;

  ThemeGameClickListener(ThemeProvider owner, GameInfo gameInfo) {
    this.owner = owner;
    this.gameInfo = gameInfo;
  }

  /**
   * The source label joins "首页" and the theme name read at tap time, with no separator.
   */
  @Override public final void onClick(View v) {
    NavigationUtil.getInstance()
        .toGameDetailInfo(owner.activity, gameInfo.getGameId(), gameInfo, "首页" + owner.themeName);
  }
}
