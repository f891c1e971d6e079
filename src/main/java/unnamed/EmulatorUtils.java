/*
 * Static checks with no state; the variant that takes a context adds one telephony lookup after
 * the Build-field check.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Whether the app runs in an emulator (from the build properties the common emulators set, and
 * their telephony operator name "Android"), and whether the phone is a Xiaomi.
 */
public final class EmulatorUtils {
    private EmulatorUtils() {
    }

    public static boolean isEmulator() {
        // Null Build fields are replaced by empty strings so the string tests below return false
        // instead of throwing.
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT;
        // One matching property is enough; for example, a HARDWARE of "ranchu" or a PRODUCT
        // containing "sdk" alone returns true.
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || fingerprint.contains("vbox")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || (Build.MANUFACTURER != null && Build.MANUFACTURER.contains("Genymotion"))
                || hardware.equals("goldfish")
                || hardware.equals("ranchu")
                || hardware.contains("vbox86")
                || product.contains("sdk")
                || product.contains("vbox86p")
                || (Build.BRAND != null && Build.BRAND.startsWith("generic")
                    && Build.DEVICE != null && Build.DEVICE.startsWith("generic"));
    }

    public static boolean isEmulator(Context context) {
        // The Build checks come first, so the telephony service is queried only when they all
        // fail.
        if (isEmulator()) {
            return true;
        }
        if (context == null) {
            return false;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The comparison ignores case, so "Android" and "ANDROID" both match.
        return telephony != null && "android".equalsIgnoreCase(telephony.getNetworkOperatorName());
    }

    public static boolean isXiaomi() {
        // Calling equalsIgnoreCase on the literal gives false rather than an exception when
        // MANUFACTURER is null.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
