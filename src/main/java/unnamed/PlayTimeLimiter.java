/*
 * Owns the play-time ticker and persists its state. saveState writes the timestamp and forbidden
 * flag as properties under PathManager's path and file name, and loadState reads them back. Any
 * exception while reading, such as a missing file or an unparsable timestamp, yields a fresh state
 * with timestamp 0 that is not forbidden. The ticker calls both on each tick.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.Properties;

public final class PlayTimeLimiter {
    public PlayTimeLimiter() {
        maxPlayMs = 10800000;
        breakMs = 1800000;
        tickMs = 60000;
        timer = new PlayTimeTicker(this);
    }

    static void saveState(PlayTimeState playtimestate) {
        Properties properties = new Properties();
        properties.put("t", String.valueOf(playtimestate.timestamp));
        properties.put("forbid", String.valueOf(playtimestate.forbidden));
        ScreenAdapter.getPathManager();
        String path = PathManager.getAaPath();
        ScreenAdapter.getPathManager();
        PropertyStore.save(path, PathManager.getAaFileName(), properties);
    }

    final PlayTimeState loadState() {
        String timestamp;
        String forbidden;
        PlayTimeState playTimeState;
        try {
            ScreenAdapter.getPathManager();
            String path = PathManager.getAaPath();
            ScreenAdapter.getPathManager();
            String file = path + "/" + PathManager.getAaFileName();
            timestamp = PropertyStore.get(file, "t");
            forbidden = PropertyStore.get(file, "forbid");
            // Long.parseLong throws on null or non-numeric text, which lands in the catch;
            // Boolean.parseBoolean yields false for anything but "true".
            playTimeState = new PlayTimeState(this, Long.parseLong(timestamp), Boolean.parseBoolean(forbidden));
        } catch (Exception exception) {
            playTimeState = new PlayTimeState(this, 0L, false);
        }
        return playTimeState;
    }

    private final int breakMs;
    private final int maxPlayMs;
    private final int tickMs;
    public CountDownTimer timer;
}
