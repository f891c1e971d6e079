package unnamed;

/**
 * Settings handed to {@link Logger#init}: the lowest level written and the process tag that names
 * the log file.
 */
public final class LoggerConfig {
    public LogLevel level = LogLevel.Verbose;
    public String tag = "main";
}
