/*
 * Caches a hex device id built from the TdkUtil.getA() bytes in a static field; clearDeviceId
 * forces the next getDeviceId call to rebuild it.
 */
package unnamed;

import android.text.TextUtils;

import com.fenrelor.syb.volley1.utils.ByteUtils;
import com.yiyou.ra.rassistant.util.TdkUtil;

/**
 * Utility to get device id.
 *
 */
public class DeviceIdUtil {
    private static final String TAG = DeviceIdUtil.class.getSimpleName();
    public static String deviceId = null;

    public static void clearDeviceId() {
        deviceId = null;
    }

    public static String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        byte[] bs = TdkUtil.getA();
        Logger.debug(TAG, "getDevicesID length: " + (bs == null ? 0 : bs.length));
        if (bs == null) {
            // The empty result is not cached, so later calls try again.
            return "";
        }
        String hexData = ByteUtils.bufferToHex(bs);
        deviceId=hexData;

        return deviceId;
    }
}
