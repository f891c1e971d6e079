package unnamed;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * app statistics: custom events and page visits are handed to Umeng (MobclickAgent) and Baidu
 * Mobstat (StatService). Events need init(Context) first; before it they are dropped.
 */
public final class StatisticsUtil {

    private static final String TAG = "StatisticsUtil";

    private static Context appContext;

    /**
     * called once from the application
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        MobclickAgent.setScenarioType(appContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // activities report their pages themselves through onPageStart/onPageEnd
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * a custom event with a label (a game name, a source page, "key=value"...), label may be null
     */
    public static void onEvent(String eventId, String label) {
        if (appContext == null) {
            Logger.w(TAG, "not initialised, drop event %s", eventId);
            return;
        }
        MobclickAgent.onEvent(appContext, eventId, label);
        StatService.onEvent(appContext, eventId, label);
    }

    public static void onEvent(String eventId) {
        onEvent(eventId, null);
    }

    public static void onEventWithLabel(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void onEventWithParam(String eventId, String param) {
        onEvent(eventId, param);
    }

    public static void onEventWithValue(String eventId, String value) {
        onEvent(eventId, value);
    }

    public static void trackEvent(String eventId) {
        onEvent(eventId, null);
    }

    public static void trackEvent(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void trackEventWithLabel(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void logEvent(String eventId) {
        onEvent(eventId, null);
    }

    public static void logEvent(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void recordEvent(String eventId) {
        onEvent(eventId, null);
    }

    public static void recordEvent(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void reportEvent(String eventId, String label) {
        onEvent(eventId, label);
    }

    /**
     * a page became visible; pair with onPageEnd for the same name
     */
    public static void onPageStart(Context context, String pageName) {
        MobclickAgent.onPageStart(pageName);
        StatService.onPageStart(context, pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        MobclickAgent.onPageEnd(pageName);
        StatService.onPageEnd(context, pageName);
    }

    public static void onPageResume(Context context, String pageName) {
        onPageStart(context, pageName);
    }

    public static void onPagePause(Context context, String pageName) {
        onPageEnd(context, pageName);
    }

    public static void onResume(Context context, String pageName) {
        onPageStart(context, pageName);
    }

    public static void onPause(Context context, String pageName) {
        onPageEnd(context, pageName);
    }
}
