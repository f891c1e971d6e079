/*
 * Holds a byte signature parsed once from a hex string when the class loads.
 */
package unnamed;

import com.fenrelor.syb.volley1.utils.ByteUtils;

public final class ZipSignature {
    static final byte[] magic = ByteUtils.hexStringToBytes("C803DFEA");
}
