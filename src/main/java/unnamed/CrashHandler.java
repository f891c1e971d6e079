/*
 * Handles uncaught exceptions by logging and flushing, then writing the version code, time and
 * stack trace to a crash file under the logs cache path. With a default handler, a process whose
 * name contains "push" is killed directly and any other process is passed to that handler; without
 * one, System.exit(0) ends the process.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.List;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = context;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        StringBuilder uncaughtStr;

        Logger.error("AppDefaultUEH", "Uncaught exception: ", throwable);
        // Flushed before the file is written, since the process may end right after this method.
        Logger.flush();

        // 记录未捕获的异常信息
        uncaughtStr = new StringBuilder(300);
        uncaughtStr.append("\n").append("version code: ").append(BuildInfo.getVersionCode(null)).append("\n")
                .append(new Date().toString()).append("\n");

        // printStackTrace into a StringWriter turns the full trace, causes included, into text.
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        throwable.printStackTrace(printWriter);
        uncaughtStr.append(result.toString());

        final String crashLogPath = ScreenAdapter.getPathManager().getCachePath("logs") + "UncaughtException.txt";
        FileUtils2.writeFile(crashLogPath, uncaughtStr.toString());

        // 默认处理器不为空时：push进程直接结束，其余交给默认处理器继续处理异常
        if (defaultHandler != null) {
            boolean processExist = false;
            List<ActivityManager.RunningAppProcessInfo> list = ShortcutHelper.getRunningProcesses(context);
            int currentPid = Process.myPid();
            // If the current pid is not in the list, processExist stays false and the default
            // handler runs.
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : list) {
                if (currentPid == appProcessInfo.pid) {
                    Logger.info("AppDefaultUEH", "process name = " + appProcessInfo.processName);
                    processExist = appProcessInfo.processName.contains("push");
                    break;
                }
            }
            if (processExist) {
                Process.killProcess(currentPid);
            } else {
                defaultHandler.uncaughtException(thread, throwable);
            }
            return;
        }

        System.exit(0);
    }
}
