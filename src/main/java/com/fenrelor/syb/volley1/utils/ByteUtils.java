package com.fenrelor.syb.volley1.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex and MD5 helpers. The MD5 results are lower-case hex.
 */
public class ByteUtils {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * MD5 of the string's bytes in the platform charset.
     */
    public static String generateMd5(String text) {
        return bufferToHex(md5(text.getBytes()));
    }

    /**
     * MD5 of the string's UTF-8 bytes.
     */
    public static String generateMd5V2(String text) {
        return bufferToHex(md5(text.getBytes(Charset.forName("UTF-8"))));
    }

    public static String bufferToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX_DIGITS[(b & 0xF0) >>> 4]).append(HEX_DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }

    public static String bytesToHexString(byte[] bytes) {
        return bytes == null ? null : bufferToHex(bytes);
    }

    /**
     * "C803DFEA" gives {0xC8, 0x03, 0xDF, 0xEA}; either case is accepted.
     */
    public static byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
