/*
 * Gives Gson the GameNameSelectList type for GameNameSelectCallback's parse of the "data" field.
 */
package unnamed;

import com.fenrelor.syb.model.GameNameSelectList;
import com.google.gson.reflect.TypeToken;

final class GameNameSelectToken extends TypeToken<GameNameSelectList> {
	final GameNameSelectCallback callback;
	
	GameNameSelectToken(GameNameSelectCallback gameNameSelectCallback) {
		callback = gameNameSelectCallback;
	}
}
