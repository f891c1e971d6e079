package unnamed;

/**
 * Logcat tag and android.util.Log priority that HttpLogger prints requests with.
 */
public final class LogConfig {
    public String tag;
    public int level;
}
