package unnamed;

import android.util.Log;

/**
 * Lowest priority the {@link Logger} writes; each level carries its android.util.Log priority.
 */
public enum LogLevel {
    Verbose(Log.VERBOSE),
    Debug(Log.DEBUG),
    Info(Log.INFO),
    Warn(Log.WARN),
    Error(Log.ERROR);

    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
