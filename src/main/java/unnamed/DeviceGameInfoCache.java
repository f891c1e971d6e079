/*
 * Keeps one device's game state in memory and persists parts of it through CacheUtil, under keys
 * built from deviceKey. Local game data and the download-info map load lazily: when the in-memory
 * map is null or empty, the next read fetches the stored copy. Later edits stay in memory until a
 * save method writes them back. Game infos are held only in memory, filled by putGameInfo.
 */
package unnamed;

import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.LocalGameData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DeviceGameInfoCache {

    private Map<Integer, GameInfo> gameInfos;
    private Map<Integer, GameDownloadInfo> downloadInfos;
    private List<GameDownloadInfo> downloadInfoList;
    Map<String, LocalGameData> localGameDataMap;
    /**
     * Suffix of both storage keys, so two instances with the same value read and overwrite the
     * same stored maps.
     */
    private String deviceKey;
    GameDetailInfo detailInfo;
    FirstReqGameList firstGameList;
    final DownloadGameManager gameManager;

    public DeviceGameInfoCache(DownloadGameManager downloadGameManager, String gameId) {
        super();

        this.gameManager = downloadGameManager;
        gameInfos = new HashMap();
        downloadInfos = new HashMap();
        localGameDataMap = new HashMap();
        downloadInfoList = new ArrayList();
        deviceKey = gameId;
    }

    private String getLocalGameCacheKey() {
        return "DeviceGameInfoMap@" + deviceKey;
    }

    /**
     * Never returns null, because a missing stored map leaves a fresh empty HashMap. An empty
     * in-memory map is treated like an unloaded one, so it is read from storage again on every
     * call.
     */
    public final Map<String, LocalGameData> getLocalGameData() {
        if (localGameDataMap == null || localGameDataMap.isEmpty()) {
            localGameDataMap = (Map) CacheUtil
                    .get(getLocalGameCacheKey(),
                            new LocalGameDataTypeToken(this)
                                    .getType());
        }
        if (localGameDataMap == null) {
            localGameDataMap = new HashMap();
        }
        return localGameDataMap;
    }

    public final void saveLocalGameData() {
        CacheUtil.put(getLocalGameCacheKey(), localGameDataMap);
    }

    /**
     * Returns true when every key of gameData is already present, and leaves the map untouched. At
     * the first unknown key the whole map is replaced by the caller's gameData object itself, not
     * merged. For example, current {a, b} with incoming {a, c} becomes {a, c} and returns false.
     * Needs localGameDataMap to be non-null; an empty gameData returns true.
     */
    public final boolean mergeLocalGameData(Map<String, LocalGameData> gameData) {
        boolean res = true;
        for (String packageName : gameData.keySet()) {
            if (!localGameDataMap.containsKey(packageName)) {
                localGameDataMap = gameData;
                res = false;
                break;
            }
        }
        return res;
    }

    private String getDownloadCacheKey() {
        return "GameDownloadInfoMap@" + deviceKey;
    }

    public final void saveDownloadInfoMap() {
        CacheUtil.put(getDownloadCacheKey(), this.downloadInfos);
    }

    /**
     * Persists at once, unlike putDownloadInfo and removeDownloadInfo, which change memory only
     * and need saveDownloadInfoMap.
     */
    public final void setDownloadInfoMap(Map<Integer, GameDownloadInfo> downloadInfos) {
        this.downloadInfos = downloadInfos;
        CacheUtil.put(getDownloadCacheKey(), this.downloadInfos);
    }

    public final void putDownloadInfo(int gameId, GameDownloadInfo downloadInfo) {
        // Loads the stored entries first, so a later saveDownloadInfoMap writes them together with
        // the new one instead of a map holding only this entry.
        if (this.downloadInfos == null || this.downloadInfos.isEmpty()) {
            this.loadDownloadInfoMap();
        }
        if (this.downloadInfos == null) {
            this.downloadInfos = new HashMap();
        }
        this.downloadInfos.put(gameId, downloadInfo);
    }

    public final GameDownloadInfo getDownloadInfo(int gameId) {
        if (this.downloadInfos == null || this.downloadInfos.isEmpty()) {
            this.loadDownloadInfoMap();
        }

        if (this.downloadInfos == null) {
            this.downloadInfos = new HashMap();
        }

        return this.downloadInfos.get(Integer.valueOf(gameId));
    }

    public final void removeDownloadInfo(int gameId) {
        if (this.downloadInfos != null) {
            this.downloadInfos.remove(Integer.valueOf(gameId));
        }

    }

    /**
     * Returns the in-memory map when it has entries; otherwise replaces it with the stored copy,
     * which is null when nothing is stored. The state rewrite below runs only on such a fresh
     * load.
     */
    final Map<Integer, GameDownloadInfo> loadDownloadInfoMap() {
        Map downloadInfo;
        if (this.downloadInfos != null && !this.downloadInfos.isEmpty()) {
            downloadInfo = this.downloadInfos;
        } else {
            this.downloadInfos = (Map) CacheUtil.get(this.getDownloadCacheKey(), new DownloadInfoMapTypeToken(this).getType());
            if (this.downloadInfos != null && !this.downloadInfos.isEmpty()) {
                // Downloads that were running when the data was saved are marked as paused
                for (GameDownloadInfo gameDownloadInfo : this.downloadInfos.values()) {
                    if (gameDownloadInfo != null && gameDownloadInfo.state == 0) {
                        gameDownloadInfo.state = 2;
                    }
                }
            }

            downloadInfo = this.downloadInfos;
        }

        return downloadInfo;
    }

    public final void putGameInfo(int gameId, GameInfo gameInfo) {
        gameInfos.put(gameId, gameInfo);
    }

    public final GameInfo getGameInfo(int key) {
        return gameInfos.get(key);
    }
}
