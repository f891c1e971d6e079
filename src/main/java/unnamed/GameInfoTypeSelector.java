/*
 * Chooses which item class renders a GameInfo in the game-type search list, by the game's kind.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.search.GameTypeSearchActivity;
import com.fenrelor.syb.model.GameInfo;

public final class GameInfoTypeSelector implements ItemClassResolver {
  final GameTypeSearchActivity activity;

  public GameInfoTypeSelector(GameTypeSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  @NonNull
  public final Class resolveClass(@NonNull Object model) {
    // The model must be a GameInfo, or the cast throws. The H5 check comes first, so an H5 game
    // that is also of attention type still maps to H5GameViewHolder. Any game that is neither maps
    // to GameListAdapter2.
    GameInfo gameInfo = (GameInfo) model;
    return gameInfo.isH5Game() ? H5GameViewHolder.class : gameInfo.isAttentionGameType() ? GameListAdapter.class : GameListAdapter2.class;
  }
}
