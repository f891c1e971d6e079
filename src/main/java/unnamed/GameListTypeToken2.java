package unnamed;

import com.fenrelor.syb.model.GameInfoList;

/**
 * Fixes the type argument to GameInfoList so the type handed to Gson keeps it.
 */
final class GameListTypeToken2 extends JsonTypeToken<GameInfoList> {
    final GameListCallback2 parent;

    GameListTypeToken2(GameListCallback2 gameListCallback2) {
        super();

        parent = gameListCallback2;
    }
}
