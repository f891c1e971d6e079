package unnamed;

import com.fenrelor.syb.model.GameInfo;

import java.util.List;

/**
 * Its getType() gives Gson the List<GameInfo> target for the label list.
 */
final class GameInfoListToken extends bao<List<GameInfo>> {
	final LabelListCallback callback;
	
	GameInfoListToken(LabelListCallback labelListCallback) {
		callback = labelListCallback;
	}
}
