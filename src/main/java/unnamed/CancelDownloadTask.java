package unnamed;

import com.fenrelor.syb.model.GameDownloadInfo;

/**
 * Cancel download task posted to the main thread.
 *
 */
final class CancelDownloadTask implements Runnable {
    final GameDownloadInfo info;

    CancelDownloadTask(GameDownloadInfo info) {
        this.info = info;
    }

    @Override
    public final void run() {
        DownloadHelper.cancelDownload(info);
    }
}
