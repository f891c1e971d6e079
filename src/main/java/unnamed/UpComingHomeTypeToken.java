/*
 * Supplies UpComingHomeInfo as a Gson Type for UpComingHomeCallback to deserialize the response
 * data field.
 */
package unnamed;

import com.fenrelor.syb.model.UpComingHomeInfo;
import com.google.gson.reflect.TypeToken;

final class UpComingHomeTypeToken extends TypeToken<UpComingHomeInfo> {
    final UpComingHomeCallback owner;

    UpComingHomeTypeToken(UpComingHomeCallback callback) {
        this.owner = callback;
    }
}
