package unnamed;

import com.fenrelor.syb.model.GameSearchMoreList;

/**
 * Its getType() gives GameSearchMoreList as the target for the data field.
 */
final class GameSearchMoreToken extends bao<GameSearchMoreList> {
	final SearchMoreCallback callback;
	
	GameSearchMoreToken(SearchMoreCallback searchMoreCallback) {
		callback = searchMoreCallback;
	}
}
