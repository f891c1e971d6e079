/*
 * Finishes a successful download on the worker pool. It drops the URL from all three
 * DownloadHelper registries and marks the download complete at 100 percent. It then reads the
 * APK's package info, passes it to the observer, and registers the file as a completed download
 * when the file parses as an APK. The listener supplies both the download info and the observer.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenrelor.syb.volley1.request.FileDownLoadRequest;

import java.io.File;

/**
 * 下载完成
 */
final class DownloadSuccessTask implements Runnable {
    final DownloadFileListener listener;
    final FileDownLoadRequest request;
    final String localFilePath;
    final File file;

    DownloadSuccessTask(DownloadFileListener listener, FileDownLoadRequest request, String localFilePath, File file) {
        this.listener = listener;
        this.request = request;
        this.localFilePath = localFilePath;
        this.file = file;
    }

    @Override
    public final void run() {
        DownloadHelper.downloadingTasks.remove(request.getUrl());
        DownloadHelper.pendingRetryTasks.remove(request.getUrl());
        DownloadHelper.removeRequest(request.getUrl());
        listener.downloadInfo.localFilePath = localFilePath;
        listener.downloadInfo.progress = 100f;

        PackageInfo result = null;
        PackageManager packageManager = ResourceUtil.getPackageManager();
        if (packageManager != null) {
            // Returns null for a file that is not a readable APK; the observer still gets
            // onInstall with that null.
            result = packageManager.getPackageArchiveInfo(localFilePath,
                    0);
            if (listener.callback != null) {
                listener.callback.onInstall(listener.downloadInfo, result);
            }
        }

        if (DownloadHelper.downloadingTasks.size() <= 0) {

            Logger.debug("DownloadHelper", "download onSuccess");

        }

        if (result == null) {
            Logger.error(DownloadHelper.TAG, "downloaded none apk file " + localFilePath);
        } else {

            // The file name serves as both the title and the description of the entry.
            DownloadManagerUtil.saveCompletedDownload(listener.downloadInfo.fileName, listener.downloadInfo.fileName,
                    "application/vnd.android.package-archive", localFilePath, file.length());

        }
    }
}
