/*
 * Runs on the main thread after a successful download. It shows a 100 percent notification for the
 * download URL, with the game's install title and the finished text, passing false then true as
 * the two flags.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;

final class PostInstallNotifier implements Runnable {
  final GameDownloadTaskListener parent;
  final GameDownloadInfo downloadInfo;

  PostInstallNotifier(GameDownloadTaskListener gameDownloadTaskListener,GameDownloadInfo downloadInfo) {
    this.parent = gameDownloadTaskListener;
    this.downloadInfo =downloadInfo;
  }

  @Override
  public final void run() {
    String title = ResourceUtil.getString(R.string.game_install_new_content, this.parent.gameInfo.getGameName());
    String content = ResourceUtil.getString(R.string.download_finished);
    this.parent.manager.notifyDownloadStatusNotification(this.downloadInfo.downloadUrl, title, content, 100, false, true, "");
  }
}
