/*
 * Handles a tap on a suggested game name. It logs a statistics event, then opens the detail screen
 * that fits the game's kind.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameNameSelectInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GameNameClickListener implements View.OnClickListener {
  final GameNameSearchAdapter adapter;
  final GameNameSelectInfo info;

  GameNameClickListener(GameNameSearchAdapter gameNameSearchAdapter, GameNameSelectInfo gameNameSelectInfo) {
    this.adapter = gameNameSearchAdapter;
    this.info = gameNameSelectInfo;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // The event is recorded before navigation, so each tap is counted whichever screen opens.
    StatisticsUtil.recordEvent("search_select_game_click", "搜索 热搜游戏点击");
    // H5 is tested first, then attention type. The classic detail screen is the fallback for every
    // other game.
    if (this.info.isH5Game()) {
      NavigationUtil.getInstance().toH5Detail(this.adapter.context, this.info.getGameId(), "输入提示词搜索");
    } else if (this.info.isAttentionGameType()) {
      NavigationUtil.getInstance().toNewGameDetail(this.adapter.context, Integer.valueOf(this.info.getGameId()), false, "GameSearch");
    } else {
      NavigationUtil.getInstance().toGameDetailInfo(this.adapter.context, this.info.getGameId(), null, "输入提示词搜索", "GameSearch");
    }
  }
}
