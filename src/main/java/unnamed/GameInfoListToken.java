/*
 * Gives Gson the List of GameInfo type that LabelListCallback uses to read a label's game list.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class GameInfoListToken extends TypeToken<List<GameInfo>> {
	final LabelListCallback callback;
	
	GameInfoListToken(LabelListCallback labelListCallback) {
		callback = labelListCallback;
	}
}
