/*
 * Stand-in for the maker's device-id class com.yiyou.ra.rassistant.util.TdkUtil (not served by
 * any registry), written from its one caller (DeviceIdUtil.getDeviceId): only getA().
 */
package com.yiyou.ra.rassistant.util;

import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Device id bytes: the MD5 of the device's build properties, the same on every call on one device.
 */
public final class TdkUtil {
    private TdkUtil() {
    }

    public static byte[] getA() {
        String source = Build.BRAND + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.DEVICE
                + "|" + Build.BOARD + "|" + Build.HARDWARE + "|" + Build.FINGERPRINT;
        try {
            return MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
