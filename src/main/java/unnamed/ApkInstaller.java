/*
 * Wraps the system install and uninstall screens and PackageManager queries behind static calls.
 * installApk, uninstallApk and getInstalledPackages catch exceptions and report false, -1 or an
 * empty list instead of throwing. isInstalled takes its context from ResourceUtil's reference
 * rather than from the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Installs and uninstalls APKs through the system installer, and answers which packages are on
 * the device.
 */
public final class ApkInstaller {
    private static final String TAG = "ApkInstaller";

    private ApkInstaller() {
    }

    /**
     * 打开系统安装界面安装本地安装包。
     *
     * @param context  上下文，非Activity时以新任务启动。
     * @param filePath 安装包完整路径。
     * @return 文件存在且安装界面已打开时为true。
     */
    public static boolean installApk(Context context, String filePath) {
        if (context == null || StringUtil.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        // isFile is false both for a missing path and for a directory.
        if (!file.isFile()) {
            Logger.warn(TAG, "install file not exist " + filePath);
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From API 24 a file:// uri may not leave the app, so the file goes out through the
        // FileProvider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider" and must match the provider's
            // declared authority, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // The installer can read the content uri only through this temporary read grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // startActivity throws, for example, when no app handles the intent; the exception is
        // logged and reported as false.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.error(TAG, "install apk failed " + filePath, e);
            return false;
        }
    }

    /**
     * 打开系统卸载界面。
     *
     * @return 0 卸载界面已打开，-1 失败。
     */
    public static int uninstallApk(Context context, String pkgName) {
        if (context == null || StringUtil.isEmpty(pkgName)) {
            return -1;
        }
        // The "package:" scheme tells the uninstall screen which app to remove.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkgName));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return 0;
        } catch (Exception e) {
            Logger.error(TAG, "uninstall apk failed " + pkgName, e);
            return -1;
        }
    }

    /**
     * 包名对应的应用是否已安装。
     */
    public static boolean isInstalled(String pkgName) {
        if (StringUtil.isEmpty(pkgName)) {
            return false;
        }
        // The reference may already be cleared, and then the answer is false.
        Context context = ResourceUtil.getContextRef().get();
        if (context == null) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, so the catch
            // below is the usual "not installed" path.
            return context.getPackageManager().getPackageInfo(pkgName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 设备上已安装的应用，查询失败时为空列表。
     */
    public static List<PackageInfo> getInstalledPackages(PackageManager packageManager) {
        // A null packageManager throws here, and the exception lands in the catch, so callers
        // still get an empty list.
        try {
            List<PackageInfo> packages = packageManager.getInstalledPackages(0);
            if (packages != null) {
                return packages;
            }
        } catch (Exception e) {
            Logger.error(TAG, "getInstalledPackages failed", e);
        }
        return new ArrayList<PackageInfo>();
    }

    /**
     * 上下文是否还能用来显示界面：已结束的Activity不能。
     */
    public static boolean isAvailable(Context context) {
        if (context instanceof Activity) {
            return !((Activity) context).isFinishing();
        }
        // A context that is not an Activity counts as usable whenever it is non-null.
        return context != null;
    }
}
