package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version of the installed app, read from the package manager: the version name parsed into an
 * {@link AppVersion} ("1.2.3", a "-SNAPSHOT" suffix marks a snapshot build) and the version code.
 */
public final class BuildInfo {
    private static BuildInfo instance;

    private AppVersion version = new AppVersion();
    private int versionCode;

    private BuildInfo(Context context) {
        reload(context);
    }

    public static synchronized BuildInfo getInstance(Context context) {
        if (instance == null) {
            instance = new BuildInfo(context);
        }
        return instance;
    }

    /**
     * The parsed version name of the app.
     */
    public static AppVersion get(Context context) {
        return getInstance(context).version;
    }

    /**
     * A null context uses the context of the first call.
     */
    public static int getVersionCode(Context context) {
        if (context == null) {
            return instance == null ? 0 : instance.versionCode;
        }
        return getInstance(context).versionCode;
    }

    /**
     * The build number of a snapshot is its version code.
     */
    public static int getBuildNumber(Context context) {
        return getVersionCode(context);
    }

    /**
     * Reads the version name and code again.
     */
    public void reload(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppVersion parsed = new AppVersion();
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            versionCode = info.versionCode;
            String name = info.versionName == null ? "" : info.versionName;
            if (name.endsWith("-SNAPSHOT")) {
                parsed.snapshot = true;
                name = name.substring(0, name.length() - "-SNAPSHOT".length());
            }
            String[] parts = name.split("\\.");
            parsed.major = parts.length > 0 ? parseInt(parts[0]) : 0;
            parsed.minor = parts.length > 1 ? parseInt(parts[1]) : 0;
            parsed.patch = parts.length > 2 ? parseInt(parts[2]) : 0;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException("BuildInfo", e);
        }
        version = parsed;
    }

    private static int parseInt(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length() && Character.isDigit(text.charAt(i)); i++) {
            digits.append(text.charAt(i));
        }
        return digits.length() == 0 ? 0 : Integer.parseInt(digits.toString());
    }
}
