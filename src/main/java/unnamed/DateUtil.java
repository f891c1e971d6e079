package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text for timestamps. The server sends some times in seconds and some in
 * milliseconds: a value below 100,000,000,000 (March 1973 in milliseconds) is read as seconds.
 */
public final class DateUtil {
    private static final long SECONDS_LIMIT = 100000000000L;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private DateUtil() {
    }

    private static long toMillis(long time) {
        return time < SECONDS_LIMIT ? time * 1000L : time;
    }

    private static String pattern(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(toMillis(time)));
    }

    /**
     * e.g. "2019-03-08".
     */
    public static String formatDate(long time) {
        return pattern("yyyy-MM-dd", time);
    }

    public static String format(long time) {
        return formatDate(time);
    }

    public static String formatUpdateTime(long time) {
        return formatDate(time);
    }

    /**
     * e.g. "2019-03-08 14:05".
     */
    public static String formatDateTime(long time) {
        return pattern("yyyy-MM-dd HH:mm", time);
    }

    public static String formatTimestamp(Long time) {
        return time == null ? "" : formatDateTime(time);
    }

    public static String formatExpireTime(long time) {
        return formatDateTime(time);
    }

    public static String formatExpireDate(long time) {
        return formatDate(time);
    }

    /**
     * Time of day, e.g. "14:05".
     */
    public static String formatTime(long time) {
        return pattern("HH:mm", time);
    }

    public static String formatClock(long time) {
        return formatTime(time);
    }

    /**
     * A span of milliseconds as "HH:mm:ss", with "N天" in front when it is a day or longer.
     */
    public static String formatDuration(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long days = millis / DAY;
        String clock = formatCountdown(millis % DAY);
        return days > 0 ? days + "天" + clock : clock;
    }

    /**
     * A span of milliseconds as "HH:mm:ss" (hours may pass 24).
     */
    public static String formatCountdown(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static boolean isToday(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(toMillis(time));
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whole days from the time to now (0 for a time in the future).
     */
    public static int daysSince(long time) {
        long diff = System.currentTimeMillis() - toMillis(time);
        return diff <= 0 ? 0 : (int) (diff / DAY);
    }

    /**
     * The start (00:00 local time) of the day the time falls on, in milliseconds.
     */
    public static long toDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(toMillis(time));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static int getDayOfMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(toMillis(time));
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
