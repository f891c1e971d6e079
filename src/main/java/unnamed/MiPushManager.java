/*
 * Sets up push registration for the app and updates the launcher badge. start looks in the running
 * process list for the current pid under the main process name before it registers, and it
 * installs a MiPushLogger in every case. setBadgeCount first sets a field on a platform
 * notification class by reflection. If that throws, it falls back to a badge-update broadcast that
 * names this app's launcher activity.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Field;
import java.util.List;

public final class MiPushManager {
    /**
     * The provider builds the shared instance through this constructor; the byte parameter only
     * sets it apart from the private one.
     */
    MiPushManager(byte unused) {
        this();
    }

    private MiPushManager(){
    }
	
	/**
	 * Registers with the push SDK only from the main process, so other processes skip it. The push logger is
	 * installed in every process.
	 */
	public void start(Context context) {
	    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        String mainProcessName = ResourceUtil.getMainProcessName();
        int myPid = android.os.Process.myPid();
        boolean isMainProcess = false;
        // Both the pid and the process name must match for the current process to count as the
        // main one.
        for (ActivityManager.RunningAppProcessInfo info : procInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                isMainProcess = true;
                break;
            }
        }
        if (isMainProcess) {
            MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
        com.xiaomi.mipush.sdk.Logger.setLogger(context, new MiPushLogger(this));
	}

	public static void setBadgeCount(Context context) {
        try {
            // Any exception here, such as the class or field being absent, sends control to the
            // broadcast fallback.
            Object notification = Class.forName("android.app.MiuiNotification").newInstance();
            Field messageCountField = notification.getClass().getDeclaredField("messageCount");
            messageCountField.setAccessible(true);
            messageCountField.set(notification,String.valueOf(""));
        } catch (Exception e) {
            e.printStackTrace();
            Intent badgeIntent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
            // resolve the launcher activity of this package
            PackageManager packageManager = context.getPackageManager();
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
            launcherIntent.setPackage(context.getPackageName());
            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The default-only match is tried first; if it finds nothing, the query repeats with
            // no flags.
            ResolveInfo resolveInfo = packageManager.resolveActivity(launcherIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo == null) {
                resolveInfo = packageManager.resolveActivity(launcherIntent, 0);
            }
            // The component is written as the package name, a slash, then the activity class name.
            badgeIntent.putExtra("android.intent.extra.update_application_component_name",
                    context.getPackageName() + "/" + resolveInfo.activityInfo.name);
            badgeIntent.putExtra("android.intent.extra.update_application_message_text",
                    String.valueOf(""));
            context.sendBroadcast(badgeIntent);
        }
    }
	
}
