/*
 * Subclassing TypeToken fixes its type argument, so getType gives Gson the GameDetailInfo type;
 * the parent callback is only stored.
 */
package unnamed;

import com.fenrelor.syb.model.GameDetailInfo;
import com.google.gson.reflect.TypeToken;

final class GameDetailTypeToken extends
    TypeToken<GameDetailInfo> {
  final GameDetailCallback2 parent;

  GameDetailTypeToken(GameDetailCallback2 gameDetailCallback2) {
    this.parent = gameDetailCallback2;
  }
}
