/*
 * Gives static access to resources, named preference files and two system services through one
 * context held weakly. init must run first: it stores the application context (or the given
 * context when that has none) and empties the preference wrapper cache, and every other lookup
 * reads the context from that reference. Most getters dereference the context directly, while
 * getPackageManager and getDownloadManager return null when it is gone. The many methods with the
 * same result are aliases of getPrefs, getString, getColor and the reference getter.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Access to the application's resources, preference files and system services through the
 * context set by {@link #init(Context)}.
 */
public final class ResourceUtil {
    /**
     * Starts as an empty reference, so context() yields null until init is called.
     */
    private static WeakReference<Context> contextRef = new WeakReference<>(null);
    /**
     * Wrappers keyed by file name, guarded by synchronizing on the map itself in both getPrefs and
     * init.
     */
    private static final Map<String, SharedPrefsWrapper> prefsCache = new HashMap<>();

    private ResourceUtil() {
    }

    public static void init(Context context) {
        // Preferring the application context keeps an activity from being held here; the given
        // context is stored only when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        contextRef = new WeakReference<>(appContext);
        // the wrappers are of the context set before
        synchronized (prefsCache) {
            prefsCache.clear();
        }
    }

    private static Context context() {
        return contextRef.get();
    }

    public static WeakReference<Context> getContextRef() {
        return contextRef;
    }

    public static WeakReference<Context> getInstance() {
        return contextRef;
    }

    public static WeakReference<Context> getAppContextRef() {
        return contextRef;
    }

    public static WeakReference<Context> getContextReference() {
        return contextRef;
    }

    public static WeakReference<Context> getReference() {
        return contextRef;
    }

    /**
     * The preference file of that name (private mode), one wrapper per name.
     */
    public static SharedPrefsWrapper getPrefs(String name) {
        synchronized (prefsCache) {
            SharedPrefsWrapper prefs = prefsCache.get(name);
            // The first call for a name builds the wrapper from the current context; later calls,
            // until the next init, return that same instance, so its useDirect flag and pending
            // editor are shared by every caller.
            if (prefs == null) {
                prefs = new SharedPrefsWrapper(context(), name);
                prefsCache.put(name, prefs);
            }
            return prefs;
        }
    }

    public static SharedPrefsWrapper getInstance(String name) {
        return getPrefs(name);
    }

    public static SharedPrefsWrapper getPreferences(String name) {
        return getPrefs(name);
    }

    public static SharedPrefsWrapper getPreference(String name) {
        return getPrefs(name);
    }

    public static SharedPrefsWrapper getSharedPrefs(String name) {
        return getPrefs(name);
    }

    public static SharedPrefsWrapper getPrefStore(String name) {
        return getPrefs(name);
    }

    public static SharedPrefsWrapper open(String name) {
        return getPrefs(name);
    }

    /**
     * The string resource, formatted with the arguments when there are any.
     */
    public static String getString(int resId, Object... args) {
        // A call with no extra arguments passes an empty array, which takes this branch and
        // returns the raw string, so a template such as "%1$d games" comes back unformatted.
        if (args == null || args.length == 0) {
            return context().getString(resId);
        }
        return context().getString(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getText(int resId) {
        // toString turns the styled text into a plain String, dropping any spans.
        return context().getText(resId).toString();
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    public static int loadColor(int resId) {
        return getColor(resId);
    }

    public static ColorStateList getColorStateList(int resId) {
        return ContextCompat.getColorStateList(context(), resId);
    }

    public static float getDimension(int resId) {
        // Returns the raw pixel value as a float; getDimensionPixelSize below rounds it to an int,
        // so 1.5dp at density 2 gives 3.0 here and 3 there.
        return context().getResources().getDimension(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return context().getResources().getDimensionPixelSize(resId);
    }

    /**
     * The support library's check box button.
     */
    public static Drawable getDefaultDrawable() {
        return ContextCompat.getDrawable(context(), android.support.v7.appcompat.R.drawable.abc_btn_check_material);
    }

    public static PackageManager getPackageManager() {
        Context context = context();
        // Returns null when the context reference is empty instead of dereferencing it, unlike the
        // getters above.
        return context == null ? null : context.getPackageManager();
    }

    public static DownloadManager getDownloadManager() {
        Context context = context();
        return context == null ? null : (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * The application's own package name, which its package names start with.
     */
    public static String getPackagePrefix() {
        return context().getPackageName();
    }

    public static String getBundleId() {
        return context().getPackageName();
    }

    /**
     * The main process runs under the package name.
     */
    public static String getMainProcessName() {
        return context().getPackageName();
    }
}
