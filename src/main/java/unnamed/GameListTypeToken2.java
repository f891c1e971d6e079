/*
 * Supplies GameInfoList as the target type when GameListCallback2 maps a response with Gson.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfoList;
import com.google.gson.reflect.TypeToken;

final class GameListTypeToken2 extends TypeToken<GameInfoList> {
    final GameListCallback2 parent;

    GameListTypeToken2(GameListCallback2 gameListCallback2) {
        super();

        parent = gameListCallback2;
    }
}
