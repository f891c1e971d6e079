package unnamed;

import com.fenrelor.syb.model.GameNameSelectList;

/**
 * Its getType() gives GameNameSelectList as the target for the data field.
 */
final class GameNameSelectToken extends bao<GameNameSelectList> {
	final GameNameSelectCallback callback;
	
	GameNameSelectToken(GameNameSelectCallback gameNameSelectCallback) {
		callback = gameNameSelectCallback;
	}
}
