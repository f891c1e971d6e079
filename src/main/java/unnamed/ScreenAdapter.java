/*
 * init builds the shared PathManager and records the device's density bucket and screen size class
 * in static fields. Each value is matched against a fixed set of constants. getPathManager returns
 * null until init has run.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class ScreenAdapter
{
  private static int layoutType = Configuration.SCREENLAYOUT_SIZE_NORMAL;
  private static int densityType = DisplayMetrics.DENSITY_HIGH;
  private static boolean debugMode = false;
  private static PathManager pathManager;

  public static synchronized void setDebugMode(boolean enabled)
  {
    debugMode = enabled;
  }

  public static void init(Context context) {
    // Each init call builds a new PathManager, which also rewrites its static paths.
    pathManager = new PathManager(context);

    // Densities without a case here (e.g. 280, 420) keep the previous value, DENSITY_HIGH by default.
    switch (context.getResources().getDisplayMetrics().densityDpi) {
    // Each case stores the same constant it matched, so whenever a case hits, densityType equals
    // densityDpi.
    case DisplayMetrics.DENSITY_MEDIUM:
      densityType = DisplayMetrics.DENSITY_MEDIUM;
      break;
    case DisplayMetrics.DENSITY_LOW:
      densityType = DisplayMetrics.DENSITY_LOW;
      break;
    case DisplayMetrics.DENSITY_HIGH:
      densityType = DisplayMetrics.DENSITY_HIGH;
      break;
    case DisplayMetrics.DENSITY_XHIGH:
      densityType = DisplayMetrics.DENSITY_XHIGH;
      break;
    case DisplayMetrics.DENSITY_XXHIGH:
      densityType = DisplayMetrics.DENSITY_XXHIGH;
      break;
    case DisplayMetrics.DENSITY_XXXHIGH:
      densityType = DisplayMetrics.DENSITY_XXXHIGH;
      break;
    case DisplayMetrics.DENSITY_400:
      densityType = DisplayMetrics.DENSITY_400;
      break;
    case DisplayMetrics.DENSITY_TV:
      densityType = DisplayMetrics.DENSITY_TV;
    }

    // screen size bits of screenLayout
    switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
    // Values without a case keep the previous layoutType, SCREENLAYOUT_SIZE_NORMAL by default.
    case Configuration.SCREENLAYOUT_SIZE_SMALL:
      // Likewise, layoutType takes the masked size value itself, for example
      // SCREENLAYOUT_SIZE_LARGE (3) for a large screen.
      layoutType = Configuration.SCREENLAYOUT_SIZE_SMALL;
      break;
    case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
      layoutType = Configuration.SCREENLAYOUT_SIZE_UNDEFINED;
      break;
    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
      layoutType = Configuration.SCREENLAYOUT_SIZE_NORMAL;
      break;
    case Configuration.SCREENLAYOUT_SIZE_LARGE:
      layoutType = Configuration.SCREENLAYOUT_SIZE_LARGE;
      break;
    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
      layoutType = Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }
  }

  public static PathManager getPathManager()
  {
    return pathManager;
  }
}
