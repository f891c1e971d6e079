/*
 * Works out the app's storage directories on each construction and keeps them in static fields.
 * These are the internal and external files and cache roots, plus db, channel and AA folders under
 * the external storage root or the app cache. getBasePath and getCachePath check the mount state
 * again on each call to choose between the external and internal roots. getDirectory and
 * getCachePath create a folder on first request and remember it in a per-instance LRU cache. The
 * static path getters return null until a PathManager has been built, as ScreenAdapter.init does.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.support.v4.util.LruCache;

import java.io.File;

public class PathManager
{
  private static final String tag = PathManager.class.getSimpleName();

  private static String internalStoragePath = null;

  private static String externalFilesPath = null;

  private static String cachePath = "";

  private static String externalCachePath = "";

  /**
   * Holds up to 50 paths. getDirectory keys them by folder name and getCachePath by a reserved
   * prefix. An evicted entry is rebuilt, and its folder rechecked, on the next request.
   */
  private LruCache<String, String> pathCache = new LruCache<>(50);
  private static String dbPath;
  private static String channelPath;
  private static String aaPath;

  public PathManager(Context ctx)
  {
    String pkgName = ctx.getPackageName();
    String erp = Environment.getExternalStorageDirectory().getPath();
    Logger.debug(tag, "externalRootPath = " + erp);
    internalStoragePath = ctx.getFilesDir().getPath() + "/";
    // Built by hand under the storage root and ending in "/", e.g.
    // "/storage/emulated/0/Android/data/com.x/files/". The internal paths end in "/" too.
    externalFilesPath = String.format("%s/Android/data/%s/files/", new Object[] { erp, pkgName });

    cachePath = ctx.getCacheDir().getPath() + "/";
    externalCachePath = String.format("%s/Android/data/%s/cache/", new Object[] { erp, pkgName });
    String dbSDCardPath;
    // "mounted" is Environment.MEDIA_MOUNTED. Without it, the folder goes under the app cache
    // directory instead.
    if (Environment.getExternalStorageState().equals("mounted")) {
      dbSDCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    } else {
      dbSDCardPath = ctx.getApplicationContext().getCacheDir().getAbsolutePath();
      Logger.warn(tag, "WARNING! External storage unmounted. use application storage instead.");
    }

    // Debuggable and release builds use different folder names under the same root, for example
    // <root>/<name>/public/db, with no trailing separator.
    if (isDebuggable(ctx))
      dbPath = dbSDCardPath + File.separator + "HaoWanRGameSDK" + File.separator + "public" + File.separator + "db";
    else {
      dbPath = dbSDCardPath + File.separator + "TaoZiGameSDK" + File.separator + "public" + File.separator + "db";
    }

    String channelSDCardPath;
    if (Environment.getExternalStorageState().equals("mounted")) {
      channelSDCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    } else {
      channelSDCardPath = ctx.getApplicationContext().getCacheDir().getAbsolutePath();
      Logger.warn(tag, "WARNING! External storage unmounted. use application storage instead.");
    }

    if (isDebuggable(ctx))
      channelPath = channelSDCardPath + File.separator + "HaoWanRGameSDK" + File.separator + "public" + File.separator + "Rchannel";
    else {
      channelPath = channelSDCardPath + File.separator + "TaoZiGameSDK" + File.separator + "public" + File.separator + "Rchannel";
    }

    String aaSDCardPath;
    if (Environment.getExternalStorageState().equals("mounted")) {
      aaSDCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    } else {
      aaSDCardPath = ctx.getApplicationContext().getCacheDir().getAbsolutePath();
      Logger.warn(tag, "WARNING! External storage unmounted. use application storage instead.");
    }

    if (isDebuggable(ctx))
      aaPath = aaSDCardPath + File.separator + "HaoWanRGameSDK" + File.separator + "public" + File.separator + "AA";
    else {
      aaPath = aaSDCardPath + File.separator + "TaoZiGameSDK" + File.separator + "public" + File.separator + "AA";
    }

    Logger.debug(tag, "internalStoragePath = " + internalStoragePath);
    Logger.debug(tag, "externalStoragePath = " + externalFilesPath);
    Logger.debug(tag, "cachePath = " + cachePath);
    Logger.debug(tag, "externalCachePath = " + externalCachePath);
  }

  /**
   * Returns the path unchanged even when mkdirs fails; the failure is only logged.
   */
  private static String ensureDirectory(String path) {
    File file = new File(path);
    if (!file.exists()) {
      boolean result = file.mkdirs();
      Logger.debug(tag, "makeDirExists path = " + path + " result = " + result);
    }
    return path;
  }

  public static String getBasePath()
  {
    // Checked on each call, so the same app can get different roots as storage is mounted or
    // removed.
    return Environment.getExternalStorageState().equals("mounted") ? externalFilesPath : internalStoragePath;
  }

  public final String getCachePath(String prefix)
  {
    String key = "reserved_dir_prefix_cache_" + prefix;
    String value = this.pathCache.get(key);
    // A hit returns the cached path even if the mount state has changed since, and the folder is
    // not rechecked. With external storage mounted, prefix "img" gives the external cache path
    // plus "img/".
    if (value == null) {
      String dir;
      if (Environment.getExternalStorageState().equals("mounted")) {
        dir = externalCachePath;
      } else
        dir = cachePath;
      dir = dir + prefix + "/";
      value = ensureDirectory(dir);
      this.pathCache.put(key, value);
    }

    return value;
  }

  public final String getDirectory(String dirName) {
    String value = pathCache.get(dirName);
    if (value == null) {
      value = ensureDirectory(getBasePath() + dirName + "/");
      pathCache.put(dirName, value);
    }
    // The cached path goes through ensureDirectory again, so a folder deleted after caching is
    // recreated.
    return ensureDirectory(value);
  }

  public static boolean isDebuggable(Context ctx) {
    boolean debuggable = false;
    try {
      ApplicationInfo info = ctx.getApplicationInfo();
      // 0x2 is ApplicationInfo.FLAG_DEBUGGABLE. Any exception leaves the result false.
      debuggable = ((info.flags & 0x2) != 0);
    } catch (Exception ex) {
      Logger.error(tag, "exception" + ex);
    }
    return debuggable;
  }

  /**
   * Null until a PathManager is constructed. Join it with getChannelFileName using a separator.
   */
  public static String getChannelPath() {
    return channelPath;
  }

  public static String getChannelFileName() {
    return "channel.properties";
  }

  public static String getDbPath() {
    return dbPath;
  }

  public static String getDbFileName() {
    return "hw_r_game_sdk.db";
  }

  public static String getAaPath() {
    return aaPath;
  }

  public static String getAaFileName() {
    return "aa.properties";
  }
}
