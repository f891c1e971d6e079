/*
 * Computes lowercase hex MD5 digests of strings and files, and RSA-encrypts data either through
 * CoreUtil or through a local X.509 public-key path. md5 and md5File both end in toHexChars;
 * md5File goes through md5Stream, which reads in 8 KB chunks and closes the stream itself. The
 * local RSA path chains encryptWithDefaultKey to encryptWithPublicKey to loadPublicKey. Failures
 * on that path are logged and yield null rather than an exception.
 */
package unnamed;

import android.util.Base64;

import com.fenrelor.syb.volley1.utils.ByteUtils;
import com.yiyou.gamesdk.util.CoreUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Utility for digests and encryption.
 * 
 */
public class CryptoUtil {
    private static final String TAG = CryptoUtil.class.getSimpleName();

    /** Hex digit table */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Generate md5 string.
     */
    public static String md5(String msg) {
        // Null input gives null. Any digest failure is rethrown unchecked, unlike md5File, which
        // logs and returns null.
        if (msg == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes differently
            // if that charset differs.
            digest.update(msg.getBytes());
            return new String(toHexChars(digest.digest()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Generate md5 string from file.
     */
    public static String md5File(File f) {
        FileInputStream fis = null;
        try {
            // A missing or unreadable file is logged and reported as null instead of throwing.
            fis = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            Logger.error(TAG, "md5 file " + f.getAbsolutePath() + " failed:" + e.getMessage());
            return null;
        }
        return md5Stream(fis);
    }

    /**
     * Generate md5 string from inputstream.
     */
    private static String md5Stream(InputStream is) {
        String md5 = null;
        byte[] buffer = new byte[8192];
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int numRead = 0;
            // Only the numRead bytes actually filled are fed to the digest, so a short last chunk
            // does not pull in stale buffer contents from the previous read.
            while ((numRead = is.read(buffer)) != -1) {
                digest.update(buffer, 0, numRead);
            }
            md5 = new String(toHexChars(digest.digest()));
        } catch (Exception e) {
            // A read failure leaves md5 null, so callers get null for both missing files and I/O
            // errors.
            Logger.exception(TAG, "", e);
        } finally {
            try {
                // Closing here means md5File hands ownership of the stream it opened to this
                // method.
                is.close();
            } catch (IOException e) {
                Logger.exception(TAG, "", e);
            }
        }
        return md5;
    }

    /**
     * Rsa encrypt
     * 
     * @param src
     *            src data
     * @return encrypted data
     */
    public static String rsaEncrypt(String src) {
        CoreUtil.getInstance().setKey(src.getBytes());
        // The encrypted bytes from the CoreUtil singleton are returned as a hex string through
        // ByteUtils.
        return ByteUtils.bytesToHexString(CoreUtil.getInstance().encryptRsa(src.getBytes()));
    }

    /**
     * Each byte yields two chars, high nibble first. For example, the byte 0xA7 (-89 as a Java
     * byte) becomes "a7". Masking before the shift keeps sign extension from producing an index
     * outside 0..15.
     */
    private static char[] toHexChars(byte[] bytes) {
        final int nBytes = bytes.length;
        final char[] result = new char[2 * nBytes];

        int j = 0;
        for (int i = 0; i < nBytes; i++) {
            // Char for top 4 bits
            result[j++] = HEX_DIGITS[(0xF0 & bytes[i]) >>> 4];
            // Bottom 4
            result[j++] = HEX_DIGITS[(0x0F & bytes[i])];
        }

        return result;
    }




    /**
     * encrypt data with public key
     * 
     * @param data
     *            数据
     * @return 加密后的数据
     */
    public static byte[] encryptWithDefaultKey(String data) {
        return encryptWithPublicKey(data.getBytes(),"");
    }

    /**
     * encrypt data with public key
     * 
     * @param data
     *            数据
     * @param pubKey
     *            公钥
     * @return 加密后的数据
     */
    private static byte[] encryptWithPublicKey(byte[] data, String pubKey) {
        byte[] signed = null;
        try {
            // PKCS#1 v1.5 padding limits one doFinal call to the key size in bytes minus 11, so
            // longer data throws, is caught below, and gives null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            RSAPublicKey pubkey = loadPublicKey(pubKey);
            // A key that fails to load leaves signed null, so the caller sees null without any
            // cipher work.
            if (pubkey != null) {
                // The mode value 1 is Cipher.ENCRYPT_MODE.
                cipher.init(1, pubkey);
                signed = cipher.doFinal(data);
                // The returned bytes are the Base64 text of the ciphertext, not the raw
                // ciphertext.
                signed = Base64Codec.encode(signed);
            }
        } catch (NoSuchAlgorithmException e) {
            Logger.info(TAG, "sign: 无此加密算法" + e.toString());
        } catch (NoSuchPaddingException e) {
            Logger.info(TAG, "sign: NoSuchPaddingException" + e.toString());
        } catch (InvalidKeyException e) {
            Logger.info(TAG, "sign: 加密公钥非法" + e.toString());
        } catch (Exception e) {
            Logger.info(TAG, "sign:" + e.toString());
        }

        return signed;
    }

    /**
     * 通过公钥字符串，加载公钥
     * 
     * @param publicKeyStr
     *            公钥
     * @return rsa公钥
     */
    private static RSAPublicKey loadPublicKey(String publicKeyStr) {
        RSAPublicKey publicKey = null;
        try {
            // The string must be Base64 of an X.509 SubjectPublicKeyInfo encoding; flag 0 is
            // Base64.DEFAULT.
            byte[] buffer = Base64.decode(publicKeyStr,0);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            Logger.info(TAG, "loadPublicKeyByStr: 无此算法" + e.toString());
        } catch (InvalidKeySpecException e) {
            Logger.info(TAG, "loadPublicKeyByStr: 公钥非法" + e.toString());
        } catch (NullPointerException e) {
            Logger.info(TAG, "loadPublicKeyByStr: 公钥数据为空" + e.toString());
        }

        return publicKey;
    }
}
