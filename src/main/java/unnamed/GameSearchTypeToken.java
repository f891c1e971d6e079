/*
 * Supplies GameSearchList as a Gson Type for GameSearchCallback to deserialize the response data
 * field.
 */
package unnamed;

import com.fenrelor.syb.model.GameSearchList;
import com.google.gson.reflect.TypeToken;

final class GameSearchTypeToken extends TypeToken<GameSearchList> {
    final GameSearchCallback owner;

    GameSearchTypeToken(GameSearchCallback callback) {
        this.owner = callback;
    }
}
