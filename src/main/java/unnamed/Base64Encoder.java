package unnamed;

/**
 * Settings and state of one Base64Codec.encode run: standard alphabet, '=' padding, no line
 * breaks (one line, as request parameters need).
 */
final class Base64Encoder {
    private static final byte[] ENCODE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    final byte[] alphabet = ENCODE;
    final boolean pad = true;
    final boolean lineBreaks = false;
    final boolean crlf = false;
    final byte[] tail = new byte[2];
    int tailLength;
    /**
     * 4-character groups left on the current line (19 groups make a 76-character line); -1, never
     * reaching 0, as there are no line breaks.
     */
    int lineCounter = -1;
    byte[] output;
    int outputLength;
}
