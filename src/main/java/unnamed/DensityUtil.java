package unnamed;

import android.content.Context;

/**
 * dp to pixel conversion and screen size from the display metrics.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return UiUtils.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
