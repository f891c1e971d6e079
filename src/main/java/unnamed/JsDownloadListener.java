/*
 * Reports the progress and outcome of the bridge script download to the log. When a callback was
 * given, it is told 0 on success or -22001 with the error message on failure. Start and finish
 * only log the size.
 */
package unnamed;

import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

import java.io.File;
import java.util.Locale;

final class JsDownloadListener extends FileDownListener {
    final H5gManager outer;
    final RequestCallback2 callback;

    JsDownloadListener(H5gManager owner, RequestCallback2 callback) {
        this.outer = owner;
        this.callback = callback;
    }

    @Override
    public final void onStart(long total) {
        super.onStart(total);
        // The byte count is logged in megabytes with two decimals, e.g. 2097152 bytes logs 2.00MB;
        // the default locale sets the decimal mark.
        Logger.log("H5gManager", "start download js file, total=%s", String.format(Locale.getDefault(), "%.2fMB", 1f * total / (1024 * 1024)));
    }

    @Override
    public final void onDownLoadFail(FileDownLoadRequest request, int errorType, String errmsg, File downloadFile) {
        super.onDownLoadFail(request, errorType, errmsg, downloadFile);
        Logger.log("H5gManager", "download js file failure, errorType= %d, errmsg= %s", errorType, errmsg);
        if (callback != null) {
            callback.onResult(-22001, errmsg, "");
        }
    }

    @Override
    public final void onFinish(long total) {
        super.onFinish(total);
        Logger.log("H5gManager", "finish download js file, total=%s", String.format(Locale.getDefault(), "%.2fMB", 1f * total / (1024 * 1024)));
    }

    @Override
    public final void onDownLoadSucc(FileDownLoadRequest request, File downloadFile) {
        super.onDownLoadSucc(request, downloadFile);
        Logger.log("H5gManager", "success download js file, File=%s", downloadFile.getPath());
        if (callback != null) {
            callback.onResult(0, "", "");
        }
    }
}
