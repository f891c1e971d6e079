/*
 * Handles uncaught exceptions by reporting the throwable to StatAspect, then logging and flushing
 * it. It writes a report with the version code, current date and stack trace to
 * UncaughtException.txt under the logs cache path. It then looks for the current process among the
 * running ones. A process whose name contains "push" is killed directly; any other is handed to
 * the previous default handler. Without a default handler the VM exits with status 0.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.List;

/**
 * 全局异常捕获
 */
public final class AppCrashHandler implements Thread.UncaughtExceptionHandler {
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Used only to list running app processes when deciding how to end the crashed process.
     */
    private Context context;

    public AppCrashHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = context;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        //我们没有处理的异常
        StatAspect.getInstance();
        StatAspect.reportError(throwable);
        Logger.error("AppDefaultUEH", "Uncaught exception: ", throwable);

        Logger.flush();

        // Report layout: a newline, the version code line, the date, then the full stack trace
        // printed through a StringWriter.
        StringBuilder msg = new StringBuilder(300);
        msg.append("\n")
                .append("version code: ").append(BuildInfo.getVersionCode(null))
                .append("\n").append(new Date().toString())
                .append("\n");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        msg.append(sw.toString());
        //写入崩溃日志文件
        FileUtils2.writeFile(ScreenAdapter.getPathManager().getCachePath("logs") + "UncaughtException.txt", msg.toString());

        if (defaultHandler != null) {
            //当前进程为推送进程时直接结束，否则交给默认处理器
            boolean appIsCrash = false;
            // If the current pid is not in this list, appIsCrash stays false and the default
            // handler runs.
            List<ActivityManager.RunningAppProcessInfo> appProcesses = ShortcutHelper.getRunningProcesses(context);
            int currPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (currPid == appProcess.pid) {
                    Logger.info("AppDefaultUEH", "process name = " + appProcess.processName);
                    //判定为推送进程
                    appIsCrash = appProcess.processName.contains("push");
                    break;
                }
            }
            if (appIsCrash) {
                android.os.Process.killProcess(currPid);
            } else {
                defaultHandler.uncaughtException(thread, throwable);
            }
        } else {
            System.exit(0);
        }

    }
}
