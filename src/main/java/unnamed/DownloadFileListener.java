/*
 * Receives progress, failure and success events for one game download started by
 * DownloadHelper.startDownload, and keeps DownloadHelper's shared task maps in step with them. A
 * failure either restarts the download with a higher retry count, or reports an error and parks
 * the task in pendingRetryTasks. Checksum failures delete the file and drop the task entirely.
 * Progress is throttled before it reaches the GameDownloadObserver, and success is handed to
 * DownloadSuccessTask on the worker pool. Each restart builds a new listener, so retryCount and
 * the progress bookkeeping belong to a single attempt.
 */
package unnamed;

import android.util.Pair;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

import java.io.File;

/**
 * Callback when file download.
 *
 */
final class DownloadFileListener extends FileDownListener {

    /** 下载的游戏信息 */
    final GameDownloadInfo downloadInfo;
    /** 错误重试次数 */
    final int retryCount;
    /** 下载回调 */
    final GameDownloadObserver callback;

    /**
     * Path the request writes to; it is deleted as a fallback when the failed file itself cannot
     * be deleted.
     */
    final String localFilePath;

    /**
     * Always set to true in the constructor, so retries depend only on the retry count and on
     * whether the task is still registered.
     */
    final boolean autoRetry;

    /**
     * Zero at start, so the first progress event passes the 700 ms time check at once.
     */
    private long lastProgressTime;
    private float lastProgress;
    private long lastDownloadedBytes;

    /**
     * Constructor.
     *
     * @param downloadInfo
     * @param retryCount
     * @param callback
     * @param localFileName
     */
    DownloadFileListener(GameDownloadInfo downloadInfo, int retryCount,
                         GameDownloadObserver callback, String localFileName) {
        lastProgressTime = 0;
        // Starting from the saved progress means a resumed download reports only once it passes
        // that value by 0.1 percentage points.
        lastProgress = downloadInfo.progress;
        lastDownloadedBytes = 0;
        this.downloadInfo = downloadInfo;
        this.retryCount = retryCount;
        this.callback = callback;
        this.localFilePath = localFileName;
        autoRetry = true;
    }

    @Override
    public final boolean onLruCacheError(String error) {
        Logger.error(DownloadHelper.TAG, "onLruCacheError:" + error);
       // A task that was paused or cancelled is no longer in downloadingTasks, so it is not
       // restarted here and false is returned.
       if (DownloadHelper.downloadingTasks.containsKey(downloadInfo.downloadUrl)) {
            DownloadHelper.downloadingTasks.remove(downloadInfo.downloadUrl);

            // The retry count is kept as it is, so a cache error does not use up one of the
            // retries.
            DownloadHelper.startDownload(downloadInfo, retryCount, callback);

            if (callback != null) {
                callback.onStart(downloadInfo);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onDownLoadFail(FileDownLoadRequest request, int err, String msg, File failedFile) {

        super.onDownLoadFail(request, err, msg, failedFile);

        int statusCode = request.getStatusCode();

        Logger.error(DownloadHelper.TAG, "onDownLoadFail:" + msg);
        // 1: file check sum failed
        if (err == 1) {
            Logger.warn(DownloadHelper.TAG, "md5 check sum error");
            if (!failedFile.delete()) {
                new File(localFilePath).delete();
            }

            request.getUrl();
            // No retry follows a checksum failure. The task is removed from both maps and its
            // progress is reset, so a new download starts from zero.
            callback.onError(-100603,
                    ResourceUtil.getString(R.string.download_tips_for_invalid_md5),
                    ResourceUtil.getString(R.string.download_tips_for_invalid_md5));

            DownloadHelper.downloadingTasks.remove(downloadInfo.downloadUrl);
            DownloadHelper.pendingRetryTasks.remove(downloadInfo.downloadUrl);
            downloadInfo.progress = 0;
            DownloadHelper.removeRequest(request.getUrl());
        } else {

            String userMsg = ResourceUtil.getString(R.string.download_game_failed);

            String errMsg = ResourceUtil.getString(R.string.download_game_retry_tips);

            // retried at most 8 times
            boolean justAutoRetry =
                    autoRetry && retryCount < 8
                            && DownloadHelper.downloadingTasks.containsKey(
                                    downloadInfo.downloadUrl);

            // For example, with retryCount 7 the download restarts as attempt 8, while with
            // retryCount 8 it falls through to the error branch. A paused or cancelled task is
            // missing from downloadingTasks and is not retried.
            if (justAutoRetry) {
                Logger.debug(DownloadHelper.TAG, "auto retry for %d %s %d %d",
                        downloadInfo.gameId, downloadInfo.downloadUrl,
                        statusCode, retryCount);

                // startDownload puts the entry back, so the URL stays registered for the new
                // attempt.
                DownloadHelper.downloadingTasks.remove(downloadInfo.downloadUrl);
                DownloadHelper.startDownload(downloadInfo, retryCount + 1, callback);

                if (callback != null) {
                    callback.onStart(downloadInfo);
                }

            } else {

                //检查空间是否足够
                if (request.getContentLength() > 0) {
                    // Free space is checked only when the server gave a content length. The
                    // storage checked depends on whether external media is mounted, and a lack of
                    // space replaces both messages.
                    boolean spaceEnough = true;
                    //空间不足时
                    if (StorageUtil.isExternalStorageMounted() // sd卡
                            && !StorageUtil.hasExternalSpace(request.getContentLength())) {
                        spaceEnough = false;
                    } else if (!StorageUtil.isExternalStorageMounted() // 内置硬件
                            && !StorageUtil.hasInternalSpace(request.getContentLength())) {
                        spaceEnough = false;
                    }
                    if (!spaceEnough) {
                        Logger.warn(DownloadHelper.TAG, "download failed space not enough");
                        userMsg = ResourceUtil.getString(R.string.download_game_failed_no_enough_space);
                        errMsg = ResourceUtil.getString(R.string.download_game_failed_no_enough_space);
                    }
                }

                if (callback != null) {
                    request.getUrl();
                    // -20004 is passed for every non-checksum failure that is not auto-retried,
                    // whatever the cause.
                    callback.onError(-20004, userMsg,
                            errMsg);
                }

                DownloadHelper.downloadingTasks.remove(downloadInfo.downloadUrl);
                DownloadHelper.removeRequest(request.getUrl());
                if (DownloadHelper.downloadingTasks.size() <= 0 ) {

                    Logger.debug("DownloadHelper", "download onFailure");

                }

                // Only tasks below 8 retries are parked for a later retry; for example, retryCount
                // 8 is reported and then dropped.
                if (retryCount < 8) {
                    DownloadHelper.pendingRetryTasks.put(downloadInfo.downloadUrl,
                            Pair.create(downloadInfo, callback));
                }
            }
        }
    }

    @Override
    public final void onDownLoadSucc(FileDownLoadRequest request, File file) {
        super.onDownLoadSucc(request, file);
        Logger.info(DownloadHelper.TAG, "download success " + request.getUrl());
        final String newFilePath = file.getAbsolutePath();

        // Success bookkeeping and APK inspection run on the worker pool instead of on the callback
        // thread.
        ExecutorManager.getWorkerPool().execute(new DownloadSuccessTask(this,request,newFilePath,file));
    }

    @Override
    public final void onStart(long length) {
        super.onStart(length);
    }

    @Override
    public final void onProgress(FileDownLoadRequest request, long downloadedBytes, long totalBytes, File file) {
        super.onProgress(request, downloadedBytes, totalBytes, file);
        // Percent of total; for example, 5,242,880 of 10,485,760 bytes gives 50.0.
        float progress = (float) downloadedBytes * 100 / totalBytes;

        float diff = progress - lastProgress;
        long currentTime = System.currentTimeMillis();
        long diffTime = currentTime - lastProgressTime;
        // Reports at most about once per 700 ms and only after a gain of at least 0.1 points, so
        // the observer is not flooded.
        if (diffTime >= 700L && diff >= 0.1) {
            lastProgressTime = System.currentTimeMillis();
            lastProgress = progress;

            if (progress >= 100) {
                // Capped below 100 so that the finished state comes only from DownloadSuccessTask,
                // which sets progress to 100.
                progress = 99.9f;
            }

            // lastProgressTime was just read from the clock after currentTime, so this difference
            // is normally 0 and becomes 1. Speed is then the byte count received since the
            // previous report.
            long timeOffset = (lastProgressTime - currentTime) / 1000;
            timeOffset = timeOffset == 0 ? 1 : timeOffset;
            int speed = (int) ((downloadedBytes - lastDownloadedBytes) / timeOffset);
            lastDownloadedBytes = downloadedBytes;
            if (callback != null) {
                callback.onProgress(request.getUrl(), progress, speed, totalBytes);
            }
        }
    }
}
