/*
 * Through getType(), supplies the complete Map<String, LocalGameData> type that erasure would
 * drop, for reading DeviceGameInfoCache's stored local game data.
 */
package unnamed;

import com.fenrelor.syb.model.LocalGameData;

import com.google.gson.reflect.TypeToken;
import java.util.Map;

final class LocalGameDataTypeToken extends TypeToken<Map<String, LocalGameData>> {
    final DeviceGameInfoCache parent;

    LocalGameDataTypeToken(DeviceGameInfoCache cache) {
        super();

        parent = cache;
    }
}
