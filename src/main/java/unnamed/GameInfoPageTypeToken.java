/*
 * Supplies GameInfoList as a Gson Type for GameInfoPageCallback to deserialize a page of games.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfoList;
import com.google.gson.reflect.TypeToken;

final class GameInfoPageTypeToken extends TypeToken<GameInfoList> {
    final GameInfoPageCallback owner;

    GameInfoPageTypeToken(GameInfoPageCallback callback) {
        this.owner = callback;
    }
}
