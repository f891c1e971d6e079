/*
 * Stand-in for the maker's game SDK class com.yiyou.gamesdk.util.CoreUtil (not served by any
 * registry), written from its one caller (CryptoUtil.rsaEncrypt): only the members it calls.
 */
package com.yiyou.gamesdk.util;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the key last set. The key is X.509 (DER) public-key bytes; with bytes that
 * are no such key (the app passes none), encryptRsa gives an empty result.
 */
public final class CoreUtil {
    private static final CoreUtil INSTANCE = new CoreUtil();

    private byte[] key;

    private CoreUtil() {
    }

    public static CoreUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void setKey(byte[] key) {
        this.key = key;
    }

    /**
     * RSA/ECB/PKCS1Padding of the data with the key set; empty when there is no usable key.
     */
    public synchronized byte[] encryptRsa(byte[] data) {
        if (key == null || data == null) {
            return new byte[0];
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
