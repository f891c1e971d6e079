package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * OS version checks and ending one of the app's own processes.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastM() {
        return isMarshmallowOrAbove();
    }

    /**
     * Kills the app's process of that name (e.g. "pkg:h5game") if it runs.
     */
    public static void killProcess(Context context, String processName) {
        if (context == null || processName == null) {
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = ShortcutHelper.getRunningProcesses(context);
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (processName.equals(info.processName)) {
                Logger.info("DeviceUtil", "kill process %s (%d)", processName, info.pid);
                Process.killProcess(info.pid);
            }
        }
    }
}
