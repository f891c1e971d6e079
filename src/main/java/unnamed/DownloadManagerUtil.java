/*
 * Registers a file that already exists on disk as a finished entry of the system DownloadManager,
 * but only while the platform download provider package is enabled or in its default state.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.lang.reflect.Method;

public final class DownloadManagerUtil {
    private static Method addCompletedDownloadMethod = null;
    public static final Uri downloadsUri = Uri.parse("content://downloads/my_downloads");
    private static boolean permissionChecked = false;
    private static boolean providerEnabled = false;
    private static Method setDownloadStateMethod = null;

    public static void saveCompletedDownload(String title, String description, String mimeType, String path, long length) {
        // If either service is null, the call ends silently and nothing is registered.
        DownloadManager downloadManager = ResourceUtil.getDownloadManager();
        PackageManager packageManager = ResourceUtil.getPackageManager();
        if (downloadManager != null && packageManager != null) {
            try {
                // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED. The default state 0 is
                // accepted as well.
                int enabledState = packageManager.getApplicationEnabledSetting("com.android.providers.downloads");
                if (enabledState == 0 || enabledState == 1) {
                    // In DownloadManager's argument order, the entry is not offered to the media
                    // scanner and no completion notification is shown.
                    downloadManager.addCompletedDownload(title, description, false, mimeType, path, length, false);
                }
            } catch (Exception e) {
                // Any failure here, including a missing provider package, is logged and swallowed,
                // so callers never see an exception from this method.
                Logger.logException("download", e);
            }
        }
    }
}
