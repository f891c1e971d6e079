/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a 128-bit key that
 * deriveKey builds from a seed string. encrypt returns the ciphertext as uppercase hex from
 * toHexString, and decrypt parses that hex back into bytes, so the two only round-trip with the
 * same seed. Both report a failure by returning null rather than throwing.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

	public static String encrypt(final String seed, final String cleartext) {
		byte[] rawKey;
		byte[] result = null;
		try {
			rawKey = deriveKey(seed.getBytes());
			final byte[] rawText = cleartext.getBytes(); 
			final SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
			final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// Both directions use an IV of cipher.getBlockSize() zero bytes, so the ciphertext
			// carries no IV and decrypt builds the same one again.
			cipher.init(
					Cipher.ENCRYPT_MODE,
					skeySpec,
					new IvParameterSpec(new byte[cipher.getBlockSize()])
			);
			result = cipher.doFinal(rawText);
		} catch (Exception e) { e.printStackTrace();
		}
		return result!=null?toHexString(result):null;
	}

	public static String decrypt(final String seed, final String encrypted) {
		try {
			final byte[] rawKey = deriveKey(seed.getBytes());
			int encryptedLegth = encrypted.length() / 2;
			final byte[] encryptedBytes = new byte[encryptedLegth];
			for (int i=0; i<encryptedLegth; i++) {
				// Each pair of hex digits becomes one byte: "FF" parses to 255 and byteValue
				// narrows it to -1. An odd trailing digit is dropped by the halved length, and a
				// non-hex pair throws and ends in the null return.
				encryptedBytes[i] = Integer.valueOf(
						encrypted.substring(i*2, i*2+2), 16)
						.byteValue();
			}
			final SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
			final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(
					Cipher.DECRYPT_MODE,
					skeySpec,
					new IvParameterSpec(new byte[cipher.getBlockSize()])
			);
			final byte[] clearBytes = cipher.doFinal(encryptedBytes);
			return new String(clearBytes);
		} catch (Exception e) {
			// decryption failed
		}
		return null;
	}

	/**
	 * decrypt only recovers the text if this call yields the same key for the seed as it did
	 * during encryption.
	 */
	private static byte[] deriveKey(byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {
		final KeyGenerator keyGen = KeyGenerator.getInstance("AES");
		final SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG", "Crypto");
		secureRandom.setSeed(seed);
		keyGen.init(128, secureRandom);
		return keyGen.generateKey().getEncoded();
	}

	private static String toHexString(final byte[] buf) {
		if (buf == null) return "";
		final StringBuffer result = new StringBuffer(2*buf.length);
		for (int i = 0; i < buf.length; i++) {
			final byte current = buf[i];
			// The mask is needed because bytes are signed: -1 >> 4 is still -1, and & 0x0f turns
			// it into 15, which picks 'F'.
			result.append("0123456789ABCDEF".charAt(current >> 4 & 0x0f));
			result.append("0123456789ABCDEF".charAt(current & 0x0f));
		}
		return result.toString();
	}

}
