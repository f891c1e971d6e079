package unnamed;

import android.app.Activity;
import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * Static helpers that screens share for leaving or being reached from other screens.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * Opens the channel to customer service: the feedback screen, whose messages reach the
     * service staff.
     */
    public static void openCustomerService(Context context) {
        NavigationUtil.getInstance().toFeedBack(context);
    }

    /**
     * Prepares a detail screen whose blurred header reaches under the status bar.
     */
    public static void init(Activity activity) {
        StatusBarHelper.adjustStatusBar(activity);
    }

    /**
     * Reports that the user closed the home feed's floating gift window.
     */
    public static void onFloatClosed(Context context) {
        StatisticsUtil.onEvent("event_new_user_float_close");
    }

    /**
     * Leaves the screen: the trade list row's back view closes the activity it sits in.
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }
}
