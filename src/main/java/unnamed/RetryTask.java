/*
 * Runs the download again through DownloadHelper.downloadFile with the new retry count. It passes
 * the original wrapped listener rather than the RetryDownListener itself.
 */
package unnamed;

final class RetryTask implements Runnable {
    final RetryDownListener owner;
    final int retryCount;

    RetryTask(RetryDownListener listener, int retry) {
        this.owner = listener;
        this.retryCount = retry;
    }

    @Override
    public final void run() {
        DownloadHelper.downloadFile(this.owner.savePath, this.owner.url, this.retryCount, this.owner.listener);
    }
}
