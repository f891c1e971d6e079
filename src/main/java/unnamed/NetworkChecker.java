package unnamed;

import android.app.Activity;

/**
 * Whether the home feed may start a video by itself: only on Wi-Fi, so it never spends mobile data
 * unasked (on mobile data the user starts a video and is asked first).
 */
public final class NetworkChecker {

    private NetworkChecker() {
    }

    public static boolean isAllowed(Activity activity) {
        return ManagerRegistry.findManager(ConfigService.class).isWifiConnected();
    }
}
