/*
 * Supplies GameSearchPromoteInfo as a Gson Type; GameSearchPromoteCallback passes getType() to
 * fromJson when parsing the data field.
 */
package unnamed;

import com.fenrelor.syb.model.GameSearchPromoteInfo;
import com.google.gson.reflect.TypeToken;

final class GameSearchPromoteTypeToken extends TypeToken<GameSearchPromoteInfo> {
    final GameSearchPromoteCallback owner;

    GameSearchPromoteTypeToken(GameSearchPromoteCallback callback) {
        this.owner = callback;
    }
}
