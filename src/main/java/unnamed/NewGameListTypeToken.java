/*
 * Supplies NewGameInfoList as a Gson Type for NewGameListCallback2 to deserialize the data field.
 */
package unnamed;

import com.fenrelor.syb.model.NewGameInfoList;
import com.google.gson.reflect.TypeToken;

final class NewGameListTypeToken extends TypeToken<NewGameInfoList> {
    final NewGameListCallback2 owner;

    NewGameListTypeToken(NewGameListCallback2 callback) {
        this.owner = callback;
    }
}
