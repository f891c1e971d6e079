/*
 * Scans the device's games, then saves and uploads the list when it changed. Next, under the
 * DownloadGameManager class lock, it marks stored downloads whose bundle id is among those games
 * as state 4 and writes the map back. checkUpdateGameInterval runs at the end whatever happened
 * before.
 */
package unnamed;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.LocalGameData;

import java.util.HashMap;
import java.util.Map;

final class LocalGameSyncRunnable implements Runnable {
  final LocalGameSyncTask parent;

  LocalGameSyncRunnable(LocalGameSyncTask localGameSyncTask) {
    this.parent = localGameSyncTask;
  }

  @Override
  public final void run() {
    try {
      Map<String, LocalGameData> localGames = new HashMap<>();
      // getDeviceGameInfo fills this map, and its keys are compared against game bundle ids below.
      this.parent.manager.getDeviceGameInfo(localGames);
      // The new local game list is saved and uploaded only when the device's games differ from
      // what the store has synced.
      if (!this.parent.manager.gameDataStore.mergeLocalGameData(localGames)) {
        this.parent.manager.gameDataStore.saveLocalGameData();
        this.parent.manager.uploadServer(localGames);
      }
      synchronized (DownloadGameManager.class) {
        Map<Integer, GameDownloadInfo> downloadInfos = this.parent.manager.gameDataStore.loadDownloadInfoMap();
        // The stored map is changed only when both it and the device list hold entries; records
        // without gameInfo or already at state 4 are left as they are.
        if (!(downloadInfos == null || downloadInfos.isEmpty() || localGames.isEmpty())) {
          for (GameDownloadInfo gameDownloadInfo : downloadInfos.values()) {
            if (!(gameDownloadInfo.gameInfo == null || !localGames.containsKey(gameDownloadInfo.gameInfo.getGameBundleId()) || gameDownloadInfo.state == 4)) {
              gameDownloadInfo.state = 4;
            }
          }
          this.parent.manager.gameDataStore.setDownloadInfoMap(downloadInfos);
        }
      }
    } catch (Exception e) {
    }
    this.parent.manager.checkUpdateGameInterval();
  }
}
