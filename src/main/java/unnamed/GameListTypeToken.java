/*
 * Subclassing TypeToken keeps the generic List of GameInfo that erasure would lose, so Gson can
 * build the list; the parent is only stored.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class GameListTypeToken extends TypeToken<List<GameInfo>> {
  final GameListCallback parent;

  GameListTypeToken(GameListCallback gameListCallback) {
    this.parent = gameListCallback;
  }
}
