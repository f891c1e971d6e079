package unnamed;

/**
 * State of one Base64 decode (standard alphabet) run by Base64Codec.decode and Base642.decode:
 * the output array (under both names its users read, output and buffer), the bytes written so far
 * (outputLength / size), the group state (6 = failed) and the bits of the open group.
 */
final class Base64Decoder {
    /**
     * Character to 6-bit value; '=' is -2 and every other character -1 (skipped).
     */
    private static final int[] DECODE = new int[256];

    static {
        java.util.Arrays.fill(DECODE, -1);
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < chars.length(); i++) {
            DECODE[chars.charAt(i)] = i;
        }
        DECODE['='] = -2;
    }

    final int[] alphabet = DECODE;
    byte[] output;
    byte[] buffer;
    int outputLength;
    int size;
    int state;
    int value;

    Base64Decoder(byte[] output) {
        this.output = output;
        this.buffer = output;
    }
}
