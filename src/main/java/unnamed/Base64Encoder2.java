/*
 * Encodes a whole input in one call. Each full 3-byte group becomes four characters, and a 1- or
 * 2-byte tail becomes 2 or 3 characters plus optional '=' padding. Line breaks are inserted when
 * the flags ask for them. The caller must size buffer beforehand, because process only writes into
 * it.
 */
package unnamed;

/**
 * Base64 encoder run by Base642.encode. Flags as android.util.Base64: 1 no padding, 2 no line
 * breaks (otherwise a break after every 76 characters and at the end), 4 CRLF breaks, 8 the URL-safe
 * alphabet. {@link #process} writes into buffer, sized by the caller, and sets size.
 */
final class Base64Encoder2 {
    private static final byte[] STANDARD =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    private static final byte[] URL_SAFE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes();

    final boolean doPadding;
    final boolean doNewline;
    final boolean doCr;
    private final byte[] alphabet;
    byte[] buffer;
    int size;

    Base64Encoder2(int flags) {
        // Bits 1 and 2 switch padding and newlines off, so a cleared bit means on.
        doPadding = (flags & 1) == 0;
        doNewline = (flags & 2) == 0;
        doCr = (flags & 4) != 0;
        alphabet = (flags & 8) == 0 ? STANDARD : URL_SAFE;
    }

    void process(byte[] input, int len) {
        int op = 0;
        int groups = 0;
        int p = 0;
        while (p + 3 <= len) {
            // The three bytes are packed into 24 bits and cut into four 6-bit indexes; for
            // example, "Man" (0x4D616E) gives 19, 22, 5 and 46, which is "TWFu".
            int t = (input[p] & 0xff) << 16 | (input[p + 1] & 0xff) << 8 | input[p + 2] & 0xff;
            buffer[op++] = alphabet[(t >> 18) & 0x3f];
            buffer[op++] = alphabet[(t >> 12) & 0x3f];
            buffer[op++] = alphabet[(t >> 6) & 0x3f];
            buffer[op++] = alphabet[t & 0x3f];
            p += 3;
            // 19 groups of 4 characters make a 76-character line.
            if (doNewline && ++groups == 19) {
                op = newline(op);
                groups = 0;
            }
        }
        int rest = len - p;
        if (rest == 1) {
            // One leftover byte is shifted left by 4 to make 12 bits, i.e. two characters; for
            // example, 0x4D gives 0x4D0, indexes 19 and 16, which is "TQ".
            int t = (input[p] & 0xff) << 4;
            buffer[op++] = alphabet[(t >> 6) & 0x3f];
            buffer[op++] = alphabet[t & 0x3f];
            if (doPadding) {
                buffer[op++] = '=';
                buffer[op++] = '=';
            }
        } else if (rest == 2) {
            // Two leftover bytes are shifted to make 18 bits, i.e. three characters.
            int t = (input[p] & 0xff) << 10 | (input[p + 1] & 0xff) << 2;
            buffer[op++] = alphabet[(t >> 12) & 0x3f];
            buffer[op++] = alphabet[(t >> 6) & 0x3f];
            buffer[op++] = alphabet[t & 0x3f];
            if (doPadding) {
                buffer[op++] = '=';
            }
        }
        // A final break is added only if something was written since the last break, so empty
        // input and inputs of exactly 57·n bytes do not get a second break.
        if (doNewline && len > 0 && (rest > 0 || groups > 0)) {
            op = newline(op);
        }
        // size counts every character written, padding and line breaks included.
        size = op;
    }

    private int newline(int op) {
        if (doCr) {
            buffer[op++] = '\r';
        }
        buffer[op++] = '\n';
        return op;
    }
}
