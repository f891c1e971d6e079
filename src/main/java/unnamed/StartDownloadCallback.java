/*
 * Receives the resolved address and starts the download for taskId with the response's URL and
 * md5. A URL already on the stored record wins over the new one. On a retry, a different backup
 * URL replaces the stored one after the old download is cancelled. On failure, the record may be
 * removed and listeners get the code with a prefixed message.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.DownloadUrlInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.util.NotifyHelper;

//获取下载地址并且下载
final class StartDownloadCallback extends RequestCallback2 {
  final RequestCallback2 callback;
  final DownloadGameManager manager;
  final boolean retry;
  final int taskId;

  StartDownloadCallback(DownloadGameManager downloadGameManager,
      Object owner, int taskId, boolean retry, RequestCallback2 callback) {
    super(owner);
    this.manager = downloadGameManager;
    this.taskId = taskId;
    this.retry = retry;
    this.callback = callback;
  }

  @Override
  public final void onResult(int code, String msg, Object... args) {
    // The owner is cast to GameDownloadInfo before the code is checked, so any other owner type
    // throws even on success; its state is used only on failure.
    GameDownloadInfo attach = (GameDownloadInfo) getAttach();
    if (code == 0) {
      DownloadUrlInfo downloadUrlInfo = (DownloadUrlInfo) args[0];
      String downloadUrl = downloadUrlInfo.gameDownloadUrl;
      String md5 = downloadUrlInfo.md5;
      // Missing or low external storage only triggers the notice; the download still goes ahead.
      if (!StorageUtil.isExternalStorageMounted() || !StorageUtil.hasExternalSpace(this.manager.defaultCacheLimit)) {
        this.manager.notifyNotEnoughStorage();
      }
      String beginText = ResourceUtil.getString(R.string.syb_game_download_begin);
      GameDownloadInfo downloadInfo = this.manager.gameDataStore.getDownloadInfo(this.taskId);
      if (downloadInfo != null) {
        if (!StringUtil.isBlank(downloadInfo.downloadUrl)) {
          downloadUrl = downloadInfo.downloadUrl;
        }
        if (this.retry && !StringUtil.isBlank(downloadInfo.downloadUrl) && !StringUtil.isBlank(downloadUrlInfo.gameBackupDownloadUrl)) {
          Logger.debug("GameManager", "last Download failed, last url = " + downloadInfo.downloadUrl + " backup url = " + downloadUrlInfo.gameBackupDownloadUrl);
          // If the stored URL already equals the backup, nothing is started and the downstream
          // callback is never called.
          if (downloadInfo.downloadUrl.equals(downloadUrlInfo.gameBackupDownloadUrl)) {
            return;
          }
          downloadUrl = downloadUrlInfo.gameBackupDownloadUrl;
          // The old download and its notification are keyed by the stored URL, so both are cleared
          // before progress resets to 0 for the backup.
          DownloadHelper.cancelDownload(downloadInfo);
          NotifyHelper.removeNotifyDownload(downloadInfo.downloadUrl);
          downloadInfo.progress = 0.0f;
        }
      }
      this.manager.realStartDownloadGame(this.taskId, downloadUrl, md5);

      if (this.callback != null) {
        this.callback.onResult(0, beginText);
      }
    } else {
      // The stored record is removed only while the manager's downloadInfoCreated flag is set.
      if (this.manager.downloadInfoCreated) {
        this.manager.gameDataStore.removeDownloadInfo(this.taskId);
      }
      this.manager.notifyDownloadFailure(this.taskId, attach.state, code, "获取下载链接失败:" + msg);
    }
  }
}
