/*
 * Marker bytes, built from a fixed hex string, that ZipChannelReader expects at the very end of
 * the file.
 */
package unnamed;

import com.fenrelor.syb.volley1.utils.ByteUtils;

public final class ZipMagic {
    static final byte[] zipMagic = ByteUtils.hexStringToBytes("C803DFEA");
}
