/*
 * Replays DownloadHelper.pauseDownload on the main thread when a pause was requested from another
 * thread.
 */
package unnamed;

import com.fenrelor.syb.model.GameDownloadInfo;

/**
 * 暂停下载
 */
final class PauseDownloadTask implements Runnable {
    final GameDownloadInfo info;

    PauseDownloadTask(GameDownloadInfo info) {
        this.info = info;
    }

    @Override
    public final void run() {
        DownloadHelper.pauseDownload(info);
    }
}
