/*
 * Provides the GameSearchKeyWord type, via getType(), to Gson's fromJson in SearchKeyWordCallback.
 */
package unnamed;

import com.fenrelor.syb.model.GameSearchKeyWord;
import com.google.gson.reflect.TypeToken;

final class SearchKeyWordTypeToken extends TypeToken<GameSearchKeyWord> {
    final SearchKeyWordCallback parent;

    SearchKeyWordTypeToken(SearchKeyWordCallback searchKeyWordCallback) {
        super();

        parent = searchKeyWordCallback;
    }
}
