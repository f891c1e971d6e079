package unnamed;

import com.fenrelor.syb.model.GameSearchKeyWord;

/**
 * Fixes the type argument to GameSearchKeyWord so the type handed to Gson keeps it.
 */
final class SearchKeyWordTypeToken extends JsonTypeToken<GameSearchKeyWord> {
    final SearchKeyWordCallback parent;

    SearchKeyWordTypeToken(SearchKeyWordCallback searchKeyWordCallback) {
        super();

        parent = searchKeyWordCallback;
    }
}
