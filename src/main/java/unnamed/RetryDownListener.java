/*
 * Wraps a FileDownListener so that failed downloads are retried. After each outcome the URL is
 * cleared from DownloadHelper.downloadingFiles. While the count is under the limit, a failure
 * posts a RetryTask on the main handler; otherwise the outcome goes to the wrapped listener.
 */
package unnamed;

import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

import java.io.File;

final class RetryDownListener extends FileDownListener {
    final int retryCount;
    final String url;
    final String savePath;
    final FileDownListener listener;

    RetryDownListener(int retryCount, String url, String savePath, FileDownListener listener) {
        super();
        this.retryCount = retryCount;
        this.url = url;
        this.savePath = savePath;
        this.listener = listener;
    }

    @Override
    public final void onDownLoadFail(FileDownLoadRequest request, int errorCode, String message, File file) {
        super.onDownLoadFail(request, errorCode, message, file);
        DownloadHelper.downloadingFiles.remove(request.getUrl());
        int i = retryCount + 1;
        Logger.info(DownloadHelper.TAG, "onFailure:" + url + "; " + request.getUrl() + "; retry " + retryCount);
        // Counts 0 through 3 give next counts 1 to 4 and schedule another try. At count 4 the next
        // count would be 5, so the failure is passed on. Earlier failures are never forwarded.
        if (i < 5) {
            DownloadHelper.mainHandler.post(new RetryTask(this, i));
        } else if (listener != null) {
            listener.onDownLoadFail(request, errorCode, message, file);
        }
    }

    @Override
    public final void onDownLoadSucc(FileDownLoadRequest request, File file) {
        super.onDownLoadSucc(request, file);
        DownloadHelper.downloadingFiles.remove(request.getUrl());
        Logger.info(DownloadHelper.TAG, "onSuccess " + url + "; " + request.getUrl());
        // A null wrapped listener is allowed; in that case success and the final failure are only
        // logged.
        if (listener != null) {
            listener.onDownLoadSucc(request, file);
        }
    }
}
