/*
 * Reacts to the download of one task and keeps two records in step: the GameDownloadInfo given to
 * this listener and the store's record for the same gameId. onStart registers the info under
 * taskId, and onProgress formats speed and sizes, updates both records and refreshes the
 * notification. onError marks state 2 and reports the failure. onInstall either hands the APK to
 * installGame or, when no package info came back, deletes the records and reports code -20002. All
 * of these except onStart persist the map through saveDownloadInfoMap.
 */
package unnamed;

import android.content.pm.PackageInfo;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.text.DecimalFormat;

final class GameDownloadTaskListener implements GameDownloadObserver {
  final DownloadGameManager manager;
  final int taskId;
  final GameDownloadInfo downloadInfo;
  final GameInfo gameInfo;

  GameDownloadTaskListener(DownloadGameManager downloadGameManager,
      int taskId, GameDownloadInfo downloadInfo, GameInfo gameInfo) {
    this.manager = downloadGameManager;
    this.taskId = taskId;
    this.downloadInfo = downloadInfo;
    this.gameInfo = gameInfo;
  }

  //下载成功
  @Override
  public final void onInstall(GameDownloadInfo info,
      PackageInfo packageInfo) {
    Logger.debug(this.manager.tag, "download game " + this.taskId + " succ path "
            + info.localFilePath);
    // A finished download clears the backup-URL retry flag and is marked state 1, the success
    // value here; onError writes 2 instead.
    info.reTryBackUpUrl = false;
    info.state = 1;
    if (packageInfo != null) {
      info.pkgName = packageInfo.packageName;
      // The store's record is found by gameId while the new info is put under taskId below. Both
      // therefore carry the package name, and the gameId record also gets this listener's file
      // path, progress 100 and state 1.
      GameDownloadInfo downloadInfo =
          this.manager.gameDataStore.getDownloadInfo(info.gameId);
      if (downloadInfo != null) {
        downloadInfo.pkgName = info.pkgName;
        downloadInfo.localFilePath = this.downloadInfo.localFilePath;
        downloadInfo.progress = 100.0f;
        downloadInfo.state = 1;
      }
      this.manager.gameDataStore.saveDownloadInfoMap();
      Logger.debug(this.manager.tag, "downloaded apk package name " + info.pkgName);

      EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class,
          "onGameDownloadSuccess", Integer.valueOf(this.taskId));

      this.manager.gameDataStore.putDownloadInfo(this.taskId, info);
      this.manager.gameDataStore.saveDownloadInfoMap();
      // The install callback ignores its result, and the finished notification runs through
      // postToMainThread rather than being shown directly.
      this.manager.installGame(this.taskId,
                new InstallCallback5(this, this.manager.context));
      this.manager.postToMainThread(new PostInstallNotifier(this, info));
      return;
    }
    // Without package info the file is treated as no APK. The records under taskId and the stored
    // gameId are removed and saved, listeners get state 2 with code -20002, and the notification
    // shows the failed title.
    Logger.error(this.manager.tag, "downloaded none apk file " + info.localFilePath);
    this.manager.gameDataStore.removeDownloadInfo(this.taskId);
    GameDownloadInfo storedInfo =
        this.manager.gameDataStore.getDownloadInfo(info.gameId);
    if (storedInfo != null) {
      this.manager.gameDataStore.removeDownloadInfo(storedInfo.gameId);
    }
    this.manager.gameDataStore.saveDownloadInfoMap();
    String failedText = ResourceUtil.getString(R.string.download_failed);
    String failureMsg =
            ResourceUtil.getString(R.string.no_apk_file, this.gameInfo.getGameName(), failedText);
    this.manager.notifyDownloadFailure(this.taskId, 2, -20002, failureMsg);

    String title = ResourceUtil.getString(R.string.download_game_failed_title_format, this.gameInfo.getGameName());
    this.manager.notifyDownloadStatusNotification(
        info.downloadUrl, title, failedText, 0, false, false,"");
  }

  //下载失败
  @Override
  public final void onError(

      int errorCode, String msg, String info) {
    Logger.warn(this.manager.tag, "onFailure download game %d, %s, %s", Integer.valueOf(this.taskId), msg, info);
    // State 2 and the last progress are copied to the store's gameId record before saving, so the
    // stored record keeps the percentage reached.
    this.downloadInfo.state = 2;
    GameDownloadInfo downloadInfo =
        this.manager.gameDataStore.getDownloadInfo(this.downloadInfo.gameId);
    if (downloadInfo != null) {
      downloadInfo.progress = this.downloadInfo.progress;
      downloadInfo.state = this.downloadInfo.state;
    }
    this.manager.gameDataStore.saveDownloadInfoMap();

    this.manager.notifyDownloadFailure(this.taskId, this.downloadInfo.state, errorCode, msg);
    String title = ResourceUtil.getString(R.string.game_download_errortitle, this.downloadInfo.gameName);
    String content = this.downloadInfo.notifyContentMsg;
    // For error -100603 the notification uses the game name as title and the error's info text as
    // content, instead of the error title and the last progress text.
    if (errorCode == -100603) {
      title = this.downloadInfo.gameName;
      content = info;
    }
    this.manager.notifyDownloadStatusNotification(this.downloadInfo.downloadUrl, title,
            content, (int) this.downloadInfo.progress, true, false, "");
  }

  //下载进度
  @Override
  public final void onProgress(String url, float progress, int speed, long totalBytes) {
    // Speed is shown with at most one decimal in B, KB, MB or GB, using steps of 1024. For
    // example, 1536 gives 1.5KB, 2048 gives 2KB and 0 gives 0B.
    float speedValue = ((float) speed) * 1.0f;
    String speedText;
    DecimalFormat decimalFormat = new DecimalFormat("#.#");
    if (speedValue == 0.0f) {
      speedText = "0B";
    } else if (speedValue < 1024.0f) {
      speedText = decimalFormat.format((double) speedValue) + "B";
    } else if (speedValue < 1048576.0f) {
      speedText = decimalFormat.format(((double) speedValue) / 1024.0d) + "KB";
    } else if (speedValue < 1.07374182E9f) {
      speedText = decimalFormat.format(((double) speedValue) / 1048576.0d) + "MB";
    } else {
      speedText = decimalFormat.format(((double) speedValue) / 1.073741824E9d) + "GB";
    }
    Class eventClass = IGameEvent.IGameDownloadEvent.class;
    String downloadSpeed =
            ResourceUtil.getString(R.string.game_download_speed, speedText);
    // Sizes are in MiB with one decimal. With totalBytes 209715200 at progress 50, current is
    // 100.0 and total is 200.0; the notification text below shows 200.00MB and 50.0%.
    String currentSize = String.format("%.1f",
        Float.valueOf((((((float) totalBytes) * progress) / 100.0f) / 1048576.0f) * 1.0f));
    String totalSize = String.format("%.1f", Float.valueOf((((float) totalBytes) * 1.0f) / 1048576.0f));
    String sizeText =
            ResourceUtil.getString(R.string.game_downlaod_size, currentSize, totalSize);

    EventCenter.notifyClients(eventClass, "onGameDownloadProgress", Integer.valueOf(this.taskId),
            Float.valueOf(progress), downloadSpeed, sizeText);
    String contentMsg = ResourceUtil.getString(R.string.game_download_new_content,
        String.format("%.2fMB", Float.valueOf((((float) totalBytes) * 1.0f) / 1048576.0f)),
        String.format("%.1f%%", Float.valueOf(progress)));
    // This listener's record gets every field, but the store's gameId record gets only progress
    // and the two texts; the whole map is saved on every progress call.
    this.downloadInfo.progress = progress;
    this.downloadInfo.notifyContentMsg = contentMsg;
    this.downloadInfo.downloadedPercentTotalSize = sizeText;
    this.downloadInfo.currentSize = currentSize;
    this.downloadInfo.totalSize = totalSize;
    this.downloadInfo.downloadSpeed = downloadSpeed;
    this.downloadInfo.remainTime =
        this.manager.getDownloadRemainTime(progress, speed, totalBytes);
    GameDownloadInfo downloadInfo =
        this.manager.gameDataStore.getDownloadInfo(this.downloadInfo.gameId);
    if (downloadInfo != null) {
      downloadInfo.progress = progress;
      downloadInfo.notifyContentMsg = contentMsg;
      downloadInfo.downloadedPercentTotalSize = sizeText;
    }
    this.manager.gameDataStore.saveDownloadInfoMap();
    String title = ResourceUtil.getString(R.string.game_download_new_title, this.gameInfo.getGameName());
    this.manager.notifyDownloadStatusNotification(url, title, contentMsg, (int) progress, true, false,"");
  }

  //开始下载
  @Override
  public final void onStart(GameDownloadInfo downloadInfo) {
    Logger.debug(this.manager.tag, "onRestartDownload " + downloadInfo);
    // A restarted download also clears the backup-URL retry flag and is stored under taskId, but
    // the map is not saved here.
    downloadInfo.reTryBackUpUrl = false;
    this.manager.gameDataStore.putDownloadInfo(this.taskId, downloadInfo);
    EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadRestart", downloadInfo);
  }
}
