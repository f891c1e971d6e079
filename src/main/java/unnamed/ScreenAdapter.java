package unnamed;

import android.content.Context;

/**
 * init must run first: getPathManager returns null until then. Each init replaces the PathManager
 * and recomputes both types.
 */
public final class ScreenAdapter
{
  private static int layoutType = LayoutType.NORMAL;
  private static int densityType = DensityType.HDPI;
  private static boolean debugMode = false;
  private static PathManager pathManager;

  public static synchronized void setDebugMode(boolean enabled)
  {
    debugMode = enabled;
  }

  public static void init(Context context) {
    pathManager = new PathManager(context);

    // Densities without a case here (e.g. 280, 420) keep the previous value, HDPI by default.
    switch (context.getResources().getDisplayMetrics().densityDpi) {
    case 160:
      densityType = DensityType.MDPI;
      break;
    case 120:
      densityType = DensityType.LDPI;
      break;
    case 240:
      densityType = DensityType.HDPI;
      break;
    case 320:
      densityType = DensityType.XHDPI;
      break;
    case 480:
      densityType = DensityType.XXHDPI;
      break;
    case 640:
      densityType = DensityType.XXXHDPI;
      break;
    case 400:
      densityType = DensityType.DPI_400;
      break;
    case 213:
      densityType = DensityType.TVDPI;
    }

    // screen size bits of screenLayout
    switch (context.getResources().getConfiguration().screenLayout & 0xF) {
    // Values without a case keep the previous layoutType, NORMAL by default.
    case 1:
      layoutType = LayoutType.SMALL;
      break;
    case 0:
      layoutType = LayoutType.UNDEFINED;
      break;
    case 2:
      layoutType = LayoutType.NORMAL;
      break;
    case 3:
      layoutType = LayoutType.LARGE;
      break;
    case 4:
      layoutType = LayoutType.XLARGE;
    }
  }

  public static PathManager getPathManager()
  {
    return pathManager;
  }
}
