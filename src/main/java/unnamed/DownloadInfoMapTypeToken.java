/*
 * Through getType(), supplies the full Map<Integer, GameDownloadInfo> type, which erasure would
 * drop, for reading DeviceGameInfoCache's stored download map.
 */
package unnamed;

import com.fenrelor.syb.model.GameDownloadInfo;

import com.google.gson.reflect.TypeToken;
import java.util.Map;

final class DownloadInfoMapTypeToken extends TypeToken<Map<Integer, GameDownloadInfo>> {
    final DeviceGameInfoCache parent;

    DownloadInfoMapTypeToken(DeviceGameInfoCache cache) {
        super();

        parent = cache;
    }
}
