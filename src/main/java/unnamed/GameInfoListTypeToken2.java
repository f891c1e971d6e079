/*
 * Subclassing TypeToken fixes its type argument, so getType gives Gson the GameInfoList type; the
 * parent callback is only stored.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfoList;
import com.google.gson.reflect.TypeToken;

final class GameInfoListTypeToken2 extends
    TypeToken<GameInfoList> {
  final GameInfoListCallback2 parent;

  GameInfoListTypeToken2(GameInfoListCallback2 gameInfoListCallback2) {
    this.parent = gameInfoListCallback2;
  }
}
