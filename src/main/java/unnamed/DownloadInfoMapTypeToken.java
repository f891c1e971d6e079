package unnamed;

import com.fenrelor.syb.model.GameDownloadInfo;

import java.util.Map;

/**
 * Fixes the type argument to a map of game id to GameDownloadInfo for reading from CacheStore.
 */
final class DownloadInfoMapTypeToken extends JsonTypeToken<Map<Integer, GameDownloadInfo>> {
    final DeviceGameInfoCache parent;

    DownloadInfoMapTypeToken(DeviceGameInfoCache cache) {
        super();

        parent = cache;
    }
}
