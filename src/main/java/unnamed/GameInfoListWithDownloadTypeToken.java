/*
 * Supplies GameInfoList as a Gson Type so GameInfoListWithDownloadCallback can deserialize the
 * data field before merging download info.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfoList;
import com.google.gson.reflect.TypeToken;

final class GameInfoListWithDownloadTypeToken extends TypeToken<GameInfoList> {
    final GameInfoListWithDownloadCallback owner;

    GameInfoListWithDownloadTypeToken(GameInfoListWithDownloadCallback callback) {
        this.owner = callback;
    }
}
