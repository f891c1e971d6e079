/*
 * Every method funnels into write, which formats the message and prints it to logcat. When its
 * level is not below config.level, write also timestamps the line and adds it to the pending list.
 * The pending list is also the lock that guards logFile, so init, write and flush agree on both.
 * flush copies and clears the list under that lock, then appends the copy outside it, so file I/O
 * never blocks logging threads. Until init sets logFile, flush returns at once and lines stay
 * pending.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

/**
 * App log. Every line goes to logcat under the caller's tag; lines at or above the configured
 * level are also kept in memory and appended to files/logs/&lt;process tag&gt;.log by
 * {@link #flush()} / {@link #dump()} (and whenever 200 lines are pending).
 * Messages are String.format patterns when arguments are given; a trailing Throwable argument is
 * printed with its stack trace.
 */
public final class Logger {
    /**
     * Checked with >=, so adding the 200th pending line makes write flush by itself.
     */
    private static final int MAX_PENDING = 200;

    /**
     * Replaced only by a non-null config passed to init; its level filters file lines and its tag
     * names the file.
     */
    private static LoggerConfig config = new LoggerConfig();
    private static File logFile;
    private static final List<String> pending = new ArrayList<>();

    private Logger() {
    }

    /**
     * Lines logged before this call are kept and written once logFile exists. The result of mkdirs
     * is not checked, so a directory that could not be made shows up later as a write failure that
     * flush logs.
     */
    public static void init(Context context, LoggerConfig loggerConfig) {
        if (loggerConfig != null) {
            config = loggerConfig;
        }
        File dir = new File(context.getFilesDir(), "logs");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        synchronized (pending) {
            logFile = new File(dir, config.tag + ".log");
        }
    }

    public static void v(Object tag, String msg, Object... args) {
        write(LogLevel.Verbose, tag, msg, args);
    }

    public static void d(Object tag, String msg, Object... args) {
        write(LogLevel.Debug, tag, msg, args);
    }

    public static void debug(Object tag, String msg, Object... args) {
        write(LogLevel.Debug, tag, msg, args);
    }

    public static void i(Object tag, String msg, Object... args) {
        write(LogLevel.Info, tag, msg, args);
    }

    public static void info(Object tag, String msg, Object... args) {
        write(LogLevel.Info, tag, msg, args);
    }

    public static void log(Object tag, String msg, Object... args) {
        write(LogLevel.Info, tag, msg, args);
    }

    public static void logFormat(Object tag, String msg, Object... args) {
        write(LogLevel.Info, tag, msg, args);
    }

    public static void logMessage(Object tag, String msg, Object... args) {
        write(LogLevel.Info, tag, msg, args);
    }

    public static void w(Object tag, String msg, Object... args) {
        write(LogLevel.Warn, tag, msg, args);
    }

    public static void warn(Object tag, String msg, Object... args) {
        write(LogLevel.Warn, tag, msg, args);
    }

    public static void e(Object tag, String msg, Object... args) {
        write(LogLevel.Error, tag, msg, args);
    }

    public static void error(Object tag, String msg, Object... args) {
        write(LogLevel.Error, tag, msg, args);
    }

    public static void error(Object tag, Throwable t) {
        write(LogLevel.Error, tag, "", t);
    }

    public static void exception(Object tag, String msg, Throwable t) {
        write(LogLevel.Error, tag, msg, t);
    }

    public static void logWithError(Object tag, String msg, Throwable t) {
        write(LogLevel.Error, tag, msg, t);
    }

    public static void logException(Object tag, String msg, Throwable t) {
        write(LogLevel.Error, tag, msg, t);
    }

    public static void logException(Object tag, Throwable t) {
        write(LogLevel.Error, tag, "", t);
    }

    /**
     * Appends the pending lines to the log file.
     */
    public static void flush() {
        List<String> lines;
        File file;
        synchronized (pending) {
            // With no file yet, the pending lines are left in place for a later flush.
            if (pending.isEmpty() || logFile == null) {
                return;
            }
            // Copying and clearing in one locked step puts a line added by another thread in
            // either this batch or the next, never both.
            lines = new ArrayList<>(pending);
            pending.clear();
            file = logFile;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
            for (String line : lines) {
                writer.write(line);
                writer.write('\n');
            }
        } catch (IOException e) {
            // The copied lines were already removed from pending, so after a failed write they
            // reach logcat only, not the file.
            Log.e("Logger", "write log file failed", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Saves what is logged so far, like {@link #flush()}.
     */
    public static void dump() {
        flush();
    }

    private static void write(LogLevel level, Object tag, String msg, Object... args) {
        String tagText = String.valueOf(tag);
        Throwable t = null;
        // The Throwable also stays in args, so the pattern may format it too; its stack trace is
        // appended separately below.
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            t = (Throwable) args[args.length - 1];
        }
        String text = format(msg, args);
        if (t != null) {
            text = text + "\n" + Log.getStackTraceString(t);
        }
        Log.println(level.priority, tagText, text);
        // Ordinals follow declaration order, Verbose through Error, so with config.level Warn (3)
        // an Info line (2) reaches logcat but not the file.
        if (level.ordinal() < config.level.ordinal()) {
            return;
        }
        // A fresh SimpleDateFormat per call means the class, which is not thread-safe, is never
        // shared between threads; the level shows as one letter, e.g. "W/JsBridge: no js module
        // named x" after the timestamp.
        String line = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " " + level.name().charAt(0) + "/" + tagText + ": " + text;
        boolean full;
        synchronized (pending) {
            pending.add(line);
            full = pending.size() >= MAX_PENDING;
        }
        // Flushing after the lock is released keeps the file write from running while it is held.
        if (full) {
            flush();
        }
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            msg = "";
        }
        // Without arguments msg is returned as is, so a literal % in it is never parsed.
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            // String.format ignores extra arguments, but a mismatch such as "%d" with "x" throws,
            // and the fallback gives "%d x".
            return String.format(Locale.US, msg, args);
        } catch (IllegalFormatException e) {
            StringBuilder sb = new StringBuilder(msg);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }
}
