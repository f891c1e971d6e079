/*
 * Starts, pauses, cancels and retries game APK downloads, and keeps their state in static maps
 * keyed by download URL. Public entry points first cache the game in GameDataService and log a
 * statistics event for some sources. On mobile data they ask for confirmation before delegating to
 * GameDataService.downloadGame. startDownload builds a FileDownLoadRequest whose
 * DownloadFileListener later updates the same maps on failure and success. Pause and cancel run on
 * the main thread, reposting themselves through mainHandler when called from elsewhere;
 * downloadFile handles plain files, requesting each URL only once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.util.Pair;

import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helper to download apk.
 *
 */
public class DownloadHelper {
    static final String TAG = DownloadHelper.class.getSimpleName();

    /**
     * Downloads currently running, with their observers. Presence here is what isDownloading
     * reports and what allows an automatic retry.
     */
    static Map<String, Pair<GameDownloadInfo, GameDownloadObserver>> downloadingTasks;

    /**
     * Failed downloads kept with their observers. A new start, pause, cancel, checksum failure or
     * success removes the entry.
     */
    static Map<String, Pair<GameDownloadInfo, GameDownloadObserver>> pendingRetryTasks;

    /**
     * Bound to the main looper so that pause and cancel can be replayed there.
     */
    static Handler mainHandler;
    /** 下载k-v对象 */
    private static Map<String, FileDownLoadRequest> requestMap;
    /**
     * requestMap stops tracking new requests once it holds more than this many, that is, from 31
     * entries on.
     */
    private static int MAX_DOWNLOAD_COUNT = 30;

    /**
     * downloadFile adds each URL here and compares set sizes to tell whether the URL is new.
     */
    static Set<String> downloadingFiles;

    static {
        downloadingTasks = new ArrayMap<>();
        pendingRetryTasks = new ArrayMap<>();
        mainHandler = new Handler(Looper.getMainLooper());

        // Concurrent because DownloadSuccessTask removes entries from a worker-pool thread, while
        // pause and cancel read them on the main thread.
        requestMap = new ConcurrentHashMap<>();
        downloadingFiles = new HashSet<>();
    }

    public static void download(GameDownloadInfo downloadInfo,
                                GameDownloadObserver callback) {
        // New downloads start at retry 0; DownloadFileListener restarts them with higher counts.
        startDownload(downloadInfo, 0, callback);
    }



    /**
     * 下载游戏 带确认弹窗
     * @param activity 上下文
     */
    public static void downloadGameDetail(FragmentActivity activity, GameDetailNewInfo game) {
        downloadGameDetailFromSearch(activity, game, null);
    }


    /**
     * 从搜索下载游戏 带确认弹窗
     * @param activity 上下文
     * @param game 游戏详情实体
     * @param downloadFrom 下载入口
     */
    public static void downloadGameDetailFromSearch(FragmentActivity activity,
            GameDetailNewInfo game,String downloadFrom) {

        // Ensures GameDataService has the game cached before the download is started through it.
        if (ManagerRegistry.findManager(GameDataService.class)
                .getCacheGameInfo(game.getGameBasicInfo().getGameId()) == null) {
            ManagerRegistry.findManager(GameDataService.class).addGameInfo(game.getGameBasicInfo());
        }

        /* 统计代码 */
        if (!StringUtil.isEmpty(downloadFrom)) {
            StatisticsUtil.onEvent("search_game_detail_download",
                    downloadFrom);
        }
        /* 统计代码end */

        if(ManagerRegistry.findManager(ConfigService.class).isMobileConnected())
        {
            // On mobile data the size in MB is shown, and the download starts only from the
            // dialog's positive button. Otherwise it starts at once, without forcing.
            DialogFactory.createMessageDialog(activity, "" + game.getGameBasicInfo().getGameSize()
                            + "MB流量，是否继续下载？")
                    .setPositiveButton("", new NewDetailDownloadClickListener(game, activity))
                    .setNegativeButton("",
                            new GameDetailCancelClickListener(game))
                    .show();

        }else {
            ManagerRegistry.findManager(GameDataService.class).downloadGame(
                    game.getGameBasicInfo().getGameId(), false, new NewDetailActivityCallback(
                            activity, activity));
        }
    }

    public static void downloadGame2(FragmentActivity activity,
            GameInfo game) {
        downloadGameWithOptions(activity, game, false, "");
    }

    /**
     * 从搜索下载游戏
     * @param activity 上下文
     * @param game 游戏实体
     * @param isForce 是否强制下载
     */
    public static void downloadGameWithOptions(FragmentActivity activity,
            GameInfo game, boolean isForce, String downloadFrom) {

        if (ManagerRegistry.findManager(GameDataService.class).getCacheGameInfo(game.getGameId())
                == null) {
            ManagerRegistry.findManager(GameDataService.class).addGameInfo(game);
        }

        /* 搜索统计代码 */
        if (!StringUtil.isEmpty(downloadFrom)) {
            // Only the listed source labels produce a search_game_download event.
            if (downloadFrom.equals("")
                    || downloadFrom.equals("")
                    || downloadFrom.equals("搜索-同类游戏")
                    || downloadFrom.equals("")
                    || downloadFrom.equals("搜索分类更多")
                    || downloadFrom.equals("")) {
                StatisticsUtil.onEvent("search_game_download", downloadFrom);
            }
        }
        /* 搜索统计代码End */

        //弹出确认框
        if(ManagerRegistry.findManager(ConfigService.class).isMobileConnected())
        {
            // The isForce flag reaches GameDataService either through the dialog listener or
            // directly.
            DialogFactory.createMessageDialog(activity, "" + game.getGameSize() + "MB流量，是否继续下载？")
                    .setPositiveButton("", new GameInfoDownloadClickListener(game, isForce, activity))
                    .setNegativeButton("",
                            new GameInfoCancelClickListener(game))
                    .show();

        }else {
            ManagerRegistry.findManager(GameDataService.class)
                    .downloadGame(game.getGameId(), isForce,
                            new GameInfoActivityCallback(activity,
                                    activity));
        }

    }

    static void startDownload(GameDownloadInfo downloadInfo, int retryCount,
                              GameDownloadObserver callback) {
        String fileName = downloadInfo.fileName;
        // The target directory comes from the path manager's download entry and is created when
        // missing; a failed mkdirs is only logged.
        File downloadDir = new File(ScreenAdapter.getPathManager().getDirectory("download"));
        if (!downloadDir.exists()) {
            boolean createSuccess = downloadDir.mkdirs();
            Logger.debug(TAG, "create %s %b", downloadDir.getAbsolutePath(), createSuccess);
        }
        // The path is also stored on downloadInfo, which cancelDownload later uses to find the
        // temporary APK file.
        String localFilePath = downloadDir.getAbsolutePath() + File.separator + fileName;
        downloadInfo.localFilePath = localFilePath;

        FileDownLoadRequest mFileDownLoadRequest = new FileDownLoadRequest(
                downloadInfo.downloadUrl, localFilePath, downloadInfo.fileMd5,
                new DownloadFileListener(downloadInfo, retryCount, callback, localFilePath));
        // The request is queued even when requestMap is full below; in that case pause and cancel
        // cannot find it by URL.
        RequestManager.getRequestManager().addDownloadRequest(mFileDownLoadRequest);

        if (mFileDownLoadRequest.getUrl() != null) {
            if (requestMap.size() > MAX_DOWNLOAD_COUNT) {
                Logger.error(TAG, "over max download count: " + mFileDownLoadRequest.getUrl());
            } else {
                // Replacing any earlier entry makes pause and cancel act on the newest request for
                // this URL.
                requestMap.remove(mFileDownLoadRequest.getUrl());
                requestMap.put(mFileDownLoadRequest.getUrl(), mFileDownLoadRequest);
            }
        }

        // Registering here and dropping the pending entry moves a retried task from pending back
        // to active. For example, a failure restarted by DownloadFileListener ends up only in
        // downloadingTasks.
        downloadInfo.state = 0;
        downloadingTasks.put(downloadInfo.downloadUrl, Pair.create(downloadInfo, callback));
        pendingRetryTasks.remove(downloadInfo.downloadUrl);
    }

    public static void removeRequest(String url) {
        requestMap.remove(url);
    }

    private static FileDownLoadRequest getRequest(String url) {
        FileDownLoadRequest request = requestMap.get(url);
        return request;
    }

    public static void pauseDownload(GameDownloadInfo downloadInfo) {

        Logger.debug(TAG, "pauseDownload");
        // The request lookup and map updates happen on the main thread; from any other thread the
        // call is replayed there by PauseDownloadTask.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            FileDownLoadRequest request = getRequest(downloadInfo.downloadUrl);
            if (request != null) {
                // Pausing keeps the request in requestMap, unlike cancel.
                request.pause();
            }
            // Without this entry, a later failure callback does not auto-retry.
            downloadingTasks.remove(downloadInfo.downloadUrl);
            pendingRetryTasks.remove(downloadInfo.downloadUrl);

            if (downloadingTasks.size() <= 0) {

                Logger.debug(TAG, "stopScreenWakeLock");

            }

        } else {
            Logger.info(TAG, "post cancel task to main thread");
            mainHandler.post(new PauseDownloadTask(downloadInfo));
        }
    }

    public static void cancelDownload(GameDownloadInfo downloadInfo) {

        Logger.debug(TAG, "try cancel Download %s", downloadInfo.downloadUrl);

        if (Looper.myLooper() == Looper.getMainLooper()) {
            FileDownLoadRequest request = getRequest(downloadInfo.downloadUrl);
            if (request != null) {
                request.cancleDownload();
                removeRequest(downloadInfo.downloadUrl);
            } else {
                // With no tracked request, only the temporary APK file derived from localFilePath
                // is deleted.
                File apkFile = new File(FileUtils2.getTempApkPath(downloadInfo.localFilePath));
                apkFile.delete();
            }
            downloadingTasks.remove(downloadInfo.downloadUrl);
            pendingRetryTasks.remove(downloadInfo.downloadUrl);

            if (downloadingTasks.size() <= 0) {

                Logger.debug("DownloadHelper", "cancelDownload stopScreenWakeLock");

            }

        } else {
            Logger.info(TAG, "post cancel task to main thread");
            mainHandler.post(new CancelDownloadTask(downloadInfo));
        }
    }

    public static boolean isDownloading(String url) {
        return downloadingTasks.containsKey(url);
    }

    /**
     * Download non-gameInfo file; a url already requested is not requested again.
     */
    public static void downloadFile(String url, String downloadDir, int retryCount,
            FileDownListener listener) {
        Logger.debug(TAG, "downloadFile %s %s", url, downloadDir);
        // Comparing set sizes before and after add detects whether the URL is new. A repeated URL
        // changes nothing, and no request is made.
        int oldCount = downloadingFiles.size();
        downloadingFiles.add(url);
        int newCount = downloadingFiles.size();
        if (newCount > oldCount) {
            // The caller's listener is not called directly; it is handed to RetryDownListener
            // together with the retry count, directory and URL.
            FileDownLoadRequest mFileDownLoadRequest = new FileDownLoadRequest(url, downloadDir,
                    new RetryDownListener(retryCount, downloadDir, url, listener));

            RequestManager.getRequestManager().addDownloadRequest(mFileDownLoadRequest);
        }
    }


    /**
     * 下载游戏 带确认弹窗
     * @param activity 上下文
     */
    public static void downloadGameDetailInfo(FragmentActivity activity,
            GameDetailInfo gameDetailInfo) {

        if (ManagerRegistry.findManager(GameDataService.class)
                .getCacheGameInfo(gameDetailInfo.getGameBasicInfo().getGameId()) == null) {
            ManagerRegistry.findManager(GameDataService.class).addGameInfo(gameDetailInfo.getGameBasicInfo());
        }

        /* 统计代码 */

        String downloadFrom = null;
        if (!StringUtil.isEmpty(downloadFrom)) {
            StatisticsUtil.onEvent("search_game_detail_download",
                    downloadFrom);
        }
        /* 统计代码end */
        if(ManagerRegistry.findManager(ConfigService.class).isMobileConnected())
        {
            // Same flow as downloadGameDetailFromSearch, but declining the dialog reports a
            // cancelled download through CancelDownloadClickListener2.
            DialogFactory.createMessageDialog(activity, "" + gameDetailInfo.getGameBasicInfo().getGameSize()
                            + "MB流量，是否继续下载？")
                    .setPositiveButton("", new GameDetailDownloadClickListener(gameDetailInfo, activity))
                    .setNegativeButton("",
                            new CancelDownloadClickListener2(gameDetailInfo))
                    .show();

        }else {
            ManagerRegistry.findManager(GameDataService.class).downloadGame(
                    gameDetailInfo.getGameBasicInfo().getGameId(), false, new GameDetailActivityCallback(activity, activity));
        }
    }


}
