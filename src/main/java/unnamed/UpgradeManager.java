/*
 * Keeps the cached upgrade description, decides whether it is newer than the installed app, runs
 * the server check, and downloads or installs the package. init loads the cached UpgradeInfo;
 * CheckUpgradeCallback replaces and saves it and stamps the check date, which needCheckUpgradeInfo
 * reads to allow one notification per day. downVersion installs a verified existing file or starts
 * a download handled by UpgradeDownloadListener, while autoDownloadWhenWifi only fetches, and
 * AutoDownloadListener records the saved path. Its cache keys all pass through
 * getKeyWithIdentifier.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 升级下载管理类
 *
 */
public final class UpgradeManager extends ManagerHost implements AppUpgrader {

    /**
     * Used for package lookups and passed to the installer.
     */
    Context context;

    public UpgradeManager(Context context) {
        this.context = context;
    }

    @Override
    public void onMemoryLow() {
    }

    @Override
    public void init() {
        super.init();
        // Restores upgradeInfo so the first check compares against the stored version; without it
        // every check would count as new.
        loadCache();
    }

    UpgradeInfo upgradeInfo;

    @Override
    public UpgradeInfo getUpgradeInfo() {
        String appVersion = getAppVersion();
        if (appVersion.contains("-debug")) {
            appVersion = appVersion.replace("-debug", "");
        }

        // Hides cached info whose version is not strictly newer than the installed app, so a stale
        // entry left after upgrading yields null.
        if (upgradeInfo != null && !compareVersion(upgradeInfo.getVersion())) {
            return null;
        }

        return upgradeInfo;
    }

    public void clearUpgradeInfo() {
        upgradeInfo = null;
        saveUpgradeInfo();
    }

    @Override
    public String getAppVersion() {
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the version stays the empty string.
            Logger.error(tag, "getAppVersion failed exception: ", e);
        }

        return version;

    }

    /**
     * True when no date was saved or the saved yyyy-MM-dd date differs from today's local date,
     * that is, for the first check of a calendar day.
     */
    public boolean needCheckUpgradeInfo() {

        SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
        sdf.applyPattern("yyyy-MM-dd");
        String today = sdf.format(new Date());
        String lastCheckDate = getLastCheckDateCache();
        if (lastCheckDate == null) {
            return true;
        }

        return !lastCheckDate.equals(today);
    }

    @Override
    public void checkUpgrade(RequestCallback2 callback) {
        // The manager itself is the request owner.
        JsonRequest("/app/check_upgrade", 0, null, new CheckUpgradeCallback(this, this, callback));
    }


    /**
     * 检测两个版本号大小
     */
    private boolean compareVersion(String compareVersion) {
        // Returns true only when compareVersion is numerically greater than the installed version
        // after -debug is removed from both; equal, empty or non-matching strings give false.
        // Example: 1.2.10 against 1.2.9 compares 1 with 1, then 2 with 2, then 10 with 9, and
        // returns true.
        if (StringUtil.isEmpty(compareVersion)) {
            return false;
        }
        String appVersion = getAppVersion();
        if (appVersion.contains("-debug")) {
            appVersion = appVersion.replace("-debug", "");
        }
        if (compareVersion.contains("-debug")) {
            compareVersion = compareVersion.replace("-debug", "");
        }
        if (appVersion.equals(compareVersion)) {
            return false;
        }
        if (!compareVersion.matches("^[0-9]*.[0-9]*.[0-9]*$")) {
            return false;
        }
        if (!appVersion.matches("^[0-9]*.[0-9]*.[0-9]*$")) {
            return false;
        }
        String[] firstArray = compareVersion.split("\\.");
        String[] secondArray = appVersion.split("\\.");
        for (int i = 0; i < Math.max(firstArray.length, secondArray.length); i++) {
            // Missing or empty parts count as 0, so the shorter list is padded with zeros.
            int one = i < firstArray.length && !firstArray[i].isEmpty() ? Integer.parseInt(firstArray[i]) : 0;
            int two = i < secondArray.length && !secondArray[i].isEmpty() ? Integer.parseInt(secondArray[i]) : 0;
            if (one > two) {
                return true;
            } else if (one < two) {
                return false;
            }
        }

        return false;
    }

    private String getKeyWithIdentifier(final String key) {
        // Adds a fixed suffix to every key unless tag is null, so reads and saves must both go
        // through here.
        return (tag == null) ? key : (key + "@UpgradeManager");
    }

    public String getLastCheckDateCache() {
        return CacheUtil.get(getKeyWithIdentifier("last_check_upgrade_date"), String.class);
    }

    public void saveLastCheckDateCache() {
        SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
        sdf.applyPattern("yyyy-MM-dd");
        String today = sdf.format(new Date());
        CacheUtil.put(getKeyWithIdentifier("last_check_upgrade_date"), today);
    }

    private static final String KEY_UPGRADE_INFO = "upgrade_cache";

    public void loadCache() {
        upgradeInfo = CacheUtil.get(getKeyWithIdentifier(KEY_UPGRADE_INFO), UpgradeInfo.class);
    }

    /**
     * Writes the current upgradeInfo, which is null after clearUpgradeInfo.
     */
    void saveUpgradeInfo() {
        CacheUtil.put(getKeyWithIdentifier(KEY_UPGRADE_INFO), upgradeInfo);
    }

    @Override
    public void downVersion(UpgradeInfo upgradeInfo) {
        String fileName = getDownloadFileName(upgradeInfo.getVersion());
        String filePath = getDownloadFilePath(upgradeInfo.getDownloadUrl(), upgradeInfo.getVersion());
        //如果已经下好了这个安装包就不需要再下了
        if (FileUtils2.isRegularFile(filePath)) {
            File file = new File(filePath);
            // An existing file is installed when no checksum is given or the checksum matches;
            // otherwise it is deleted and fetched again.
            if (StringUtil.isEmpty(upgradeInfo.getAppmd5()) || Md5Checker.checkMd5(upgradeInfo.getAppmd5(), file)) {
                HotFixService manager = ManagerRegistry.findManager(HotFixService.class);
                manager.setPatchId(0);
                ApkInstaller.installApk(context, filePath);
                return;
            } else {
                FileUtils2.deleteFile(filePath);
            }
        }

        //删除临时文件
        File tempFile = new File(FileUtils2.getTempApkPath(filePath));
        // A non-empty partial file is removed before the new request is queued.
        if (tempFile.length() > 0) {
            tempFile.delete();
        }
        // UpgradeDownloadListener installs the package when this finishes.
        FileDownLoadRequest fileDownLoadRequest = new FileDownLoadRequest(upgradeInfo.getDownloadUrl(), filePath, "", new UpgradeDownloadListener(this, upgradeInfo, filePath, fileName));
        RequestManager.getRequestManager().addRequest(fileDownLoadRequest);
    }

    @Override
    public FileDownLoadRequest autoDownloadWhenWifi(UpgradeInfo upgradeInfo) {
        getDownloadFileName(upgradeInfo.getVersion());
        String filePath = getDownloadFilePath(upgradeInfo.getDownloadUrl(), upgradeInfo.getVersion());
        // An existing file is deleted only on a checksum mismatch; a matching file is left in
        // place and the request is still queued.
        if (FileUtils2.isRegularFile(filePath)) {
            File file = new File(filePath);
            if (!StringUtil.isEmpty(upgradeInfo.getAppmd5()) && !Md5Checker.checkMd5(upgradeInfo.getAppmd5(), file)) {
                FileUtils2.deleteFile(filePath);
            }
        }

        //删除临时文件
        File tempFile = new File(FileUtils2.getTempApkPath(filePath));
        if (tempFile.length() > 0) {
            tempFile.delete();
        }
        FileDownLoadRequest fileDownLoadRequest = new FileDownLoadRequest(upgradeInfo.getDownloadUrl(), filePath, "", new AutoDownloadListener(this, upgradeInfo, filePath));
        RequestManager.getRequestManager().addRequest(fileDownLoadRequest);
        // Returned so the caller can hold on to the queued request.
        return fileDownLoadRequest;
    }

    private String getDownloadFileName(String versionName) {
        // Dots become underscores, so 1.2.3 gives syb_1_2_3.apk.
        return "syb_" + versionName.replace('.', '_') + ".apk";
    }

    private String getDownloadFilePath(String downloadUrl, String versionName) {
        File savePath = new File(ScreenAdapter.getPathManager().getDirectory("download"));
        // Creates the download directory if needed.
        savePath.mkdirs();
        String fileName = getDownloadFileName(versionName);
        String downloadFilePath = savePath.getAbsolutePath();
        // Joins with a slash unless the directory path already ends in one.
        if (downloadFilePath.endsWith("/")) {
            downloadFilePath += fileName;
        } else {
            downloadFilePath = downloadFilePath + "/" + fileName;
        }
        return downloadFilePath;
    }
}
