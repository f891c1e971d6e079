/*
 * Supplies GameInfoList as a Gson Type for GameInfoListCallback to deserialize the response data
 * field.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfoList;
import com.google.gson.reflect.TypeToken;

final class GameInfoListTypeToken extends TypeToken<GameInfoList> {
    final GameInfoListCallback owner;

    GameInfoListTypeToken(GameInfoListCallback callback) {
        this.owner = callback;
    }
}
