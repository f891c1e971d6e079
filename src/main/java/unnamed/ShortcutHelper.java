/*
 * Lists running app processes without throwing, and places a home-screen shortcut for a given
 * intent. addShortcut first adjusts the intent's action, flags or category to the SDK level and
 * checks the install-shortcut permission. It then asks hasShortcut whether the launcher already
 * holds a shortcut with this name and intent, and requests one only when none is found. On API 26
 * and later it asks ShortcutManager to pin the shortcut; below that it broadcasts the launcher's
 * install action.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.fenrelor.syb.manager.network.NetworkConnectChangedReceiver;

import java.util.Collections;
import java.util.List;

public class ShortcutHelper {

    private static final String TAG = ShortcutHelper.class.getSimpleName();

    /**
     * Returns an empty list both when the system gives null and when the call throws, so callers
     * always get a list to iterate.
     */
    private static List<ActivityManager.RunningAppProcessInfo> getRunningProcessesSafely(ActivityManager am) {
        List<ActivityManager.RunningAppProcessInfo> procInfos;
        try {
            procInfos = am.getRunningAppProcesses();
            if (procInfos == null) {
                procInfos = Collections.emptyList();
            }
        } catch (Exception e) {
            Logger.d(TAG, "getRunningAppProcesses e = ", e);
            procInfos = Collections.emptyList();
        }
        return procInfos;
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return getRunningProcessesSafely(manager);
    }

    public static void addShortcut(Context context, Intent shortcutIntent, String shortcutId, String shortcutName, Bitmap bitmap) {
        context.getPackageManager();
        // The intent is adjusted before hasShortcut runs, so the intent string it compares is the
        // one this method installs.
        shortcutIntent.setSourceBounds(null);
        if (Build.VERSION.SDK_INT >= 26) {
            shortcutIntent.setAction(Intent.ACTION_VIEW);
            shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            shortcutIntent.addCategory("android.intent.category.LAUNCHER");
            shortcutIntent.setAction("android.intent.action.MAIN");
        }
        // Without the permission only a toast is shown; an existing shortcut makes the method do
        // nothing.
        boolean hasInstallShortcutPermission = ContextCompat.checkSelfPermission(context, "com.android.launcher.permission.INSTALL_SHORTCUT") == PackageManager.PERMISSION_GRANTED;
        if (!hasInstallShortcutPermission) {
            UiUtils.showToast("缺少权限");
        } else if (hasShortcut(context, shortcutName, shortcutIntent)) {
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                // With no ShortcutManager the method returns without a toast.
                if (shortcutManager == null) {
                    return;
                } else {
                    Logger.d(TAG, "addShortCutActivity: " + shortcutManager.isRequestPinShortcutSupported());
                    ShortcutInfo info = new ShortcutInfo.Builder(context, shortcutId)
                            .setShortLabel(shortcutName)
                            .setLongLabel(shortcutName)
                            .setIcon(Icon.createWithBitmap(bitmap))
                            .setIntent(shortcutIntent)
                            .build();
                    // The callback for the pin request is a broadcast to
                    // NetworkConnectChangedReceiver; request code 0 with FLAG_UPDATE_CURRENT
                    // reuses and updates a matching PendingIntent.
                    IntentSender sender = PendingIntent.getBroadcast(context, 0, new Intent(context, NetworkConnectChangedReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender();
                    shortcutManager.requestPinShortcut(info, sender);
                }
            } else {
                Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                addShortcutIntent.putExtra("duplicate", false); // 不允许重复创建
                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
                // The icon is scaled to 144 by 144 pixels with filtering for the broadcast form.
                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, Bitmap.createScaledBitmap(bitmap, 144, 144, true));
                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                context.sendBroadcast(addShortcutIntent);
            }
            // The toast follows the request itself, whether or not the launcher then adds the
            // shortcut.
            UiUtils.showToast("桌面成功添加快捷方式");
        }
    }


    /**
     * 查询桌面启动器的收藏表，判断是否已存在同名且同意图的快捷方式。
     */
    private static boolean hasShortcut(Context context, String name, Intent shortcutIntent) {
        boolean isInstallShortcut;
        try {
            ContentResolver resolver = context.getContentResolver();
            StringBuilder uriStr = new StringBuilder();
            // The authority comes from the launcher first. When it is blank, it is looked up by a
            // permission name built from the launcher package name plus
            // ".permission.READ_SETTINGS". If that is still empty, a default is chosen by SDK
            // level below.
            String uriAuthority = ChannelUtil.getLauncherAuthority(context);
            if (uriAuthority == null || uriAuthority.trim().equals("")) {
                uriAuthority = ChannelUtil.getAuthorityFromPermission(context, ChannelUtil.getLauncherPackageName(context) + ".permission.READ_SETTINGS");
            }
            uriStr.append("content://");
            if (TextUtils.isEmpty(uriAuthority)) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < 8) { // Android 2.1.x(API 7)及以下版本
                    uriStr.append("com.android.launcher.settings");
                } else if (sdkInt < 19) {  // Android 4.4(API 19)以下版本
                    uriStr.append("com.android.launcher2.settings");
                } else {// 4.4及以上
                    uriStr.append("com.android.launcher3.settings");
                }
            } else {
                uriStr.append(uriAuthority);
            }
            uriStr.append("/favorites?notify=true");
            final Uri CONTENT_URI = Uri.parse(uriStr.toString());
            // A row counts only when both its title and its intent equal the name and the intent's
            // toUri(0) string.
            Cursor cursor = resolver.query(CONTENT_URI, new String[]{"title", "intent"}, "title=?  and intent=?", new String[]{name, shortcutIntent.toUri(0)}, null);
            isInstallShortcut = cursor != null && cursor.getCount() > 0;
            // The cursor is closed once its count has been read.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            // Any exception counts as no shortcut found, so addShortcut goes on to request one.
            e.printStackTrace();
            isInstallShortcut = false;
        }
        return isInstallShortcut;
    }


}
