/*
 * Supplies GameNameSearchResultList as a Gson Type for GameNameSearchCallback to deserialize the
 * response data field.
 */
package unnamed;

import com.fenrelor.syb.model.GameNameSearchResultList;
import com.google.gson.reflect.TypeToken;

final class GameNameSearchTypeToken extends TypeToken<GameNameSearchResultList> {
    final GameNameSearchCallback owner;

    GameNameSearchTypeToken(GameNameSearchCallback callback) {
        this.owner = callback;
    }
}
