/*
 * Gives Gson the GameSearchMoreList type for SearchMoreCallback's parse of the "data" field.
 */
package unnamed;

import com.fenrelor.syb.model.GameSearchMoreList;
import com.google.gson.reflect.TypeToken;

final class GameSearchMoreToken extends TypeToken<GameSearchMoreList> {
	final SearchMoreCallback callback;
	
	GameSearchMoreToken(SearchMoreCallback searchMoreCallback) {
		callback = searchMoreCallback;
	}
}
