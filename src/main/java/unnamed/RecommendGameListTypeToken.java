/*
 * Supplies RecommendGameInfoList as a Gson Type; RecommendGameListCallback passes getType() to
 * fromJson to parse the data field.
 */
package unnamed;

import com.fenrelor.syb.model.RecommendGameInfoList;
import com.google.gson.reflect.TypeToken;

final class RecommendGameListTypeToken extends TypeToken<RecommendGameInfoList> {
    final RecommendGameListCallback owner;

    RecommendGameListTypeToken(RecommendGameListCallback callback) {
        this.owner = callback;
    }
}
