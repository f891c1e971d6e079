/*
 * Converts between Base64 text and bytes. decode runs a per-character state machine, with a fast
 * path for whole four-character groups, writes into a Base64Decoder buffer sized for the worst
 * case, then trims it; bad input raises IllegalArgumentException. encode first computes the exact
 * output length from the padding, newline and carriage-return flags of a Base64Encoder2, then lets
 * the encoder fill that buffer.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Base64 decoding and encoding helpers.
 */
public class Base642 {
    public static byte[] decode(String encoded) {
        byte[] input = encoded.getBytes();
        int len = input.length;
        // Four characters carry at most three bytes, so len * 3 / 4 bytes always suffice; skipped
        // characters and padding only make the result shorter.
        Base64Decoder decoder = new Base64Decoder(new byte[len * 3 / 4]);
        boolean result = false;
        // state 6 marks a decoder that has already failed
        if (decoder.state != 6) {
            int p = 0;
            // state counts the characters of the current quad taken so far (0 to 3). State 4 means
            // one '=' followed two characters, and state 5 means the padding is complete.
            int state = decoder.state;
            int value = decoder.value;
            int op = 0;
            final byte[] output = decoder.buffer;
            final int[] alphabet = decoder.alphabet;

            decoding:
            {
                while (p < len) {
                    // Fast path: decode whole quads as long as no special characters show up
                    if (state == 0) {
                        // If any of the four characters maps to a negative code, the shifted OR
                        // stays negative, so the loop stops and the code below handles that quad
                        // one character at a time.
                        while (p + 4 <= len
                                && (value = alphabet[input[p] & 0xff] << 18
                                | alphabet[input[p + 1] & 0xff] << 12
                                | alphabet[input[p + 2] & 0xff] << 6
                                | alphabet[input[p + 3] & 0xff]) >= 0) {
                            output[op + 2] = (byte) value;
                            output[op + 1] = (byte) (value >> 8);
                            output[op] = (byte) (value >> 16);
                            op += 3;
                            p += 4;
                        }
                        if (p >= len) {
                            break;
                        }
                    }

                    // alphabet value -1 marks characters to skip, -2 the '=' padding
                    int d = alphabet[input[p++] & 0xff];
                    switch (state) {
                        case 0:
                            if (d >= 0) {
                                value = d;
                                ++state;
                            } else if (d != -1) {
                                decoder.state = 6;
                                break decoding;
                            }
                            break;
                        case 1:
                            if (d >= 0) {
                                value = (value << 6) | d;
                                ++state;
                            } else if (d != -1) {
                                decoder.state = 6;
                                break decoding;
                            }
                            break;
                        case 2:
                            if (d >= 0) {
                                value = (value << 6) | d;
                                ++state;
                            } else if (d == -2) {
                                // An '=' after two characters: value holds 12 bits, whose top 8
                                // form the single output byte, and a second '=' is then required
                                // (state 4).
                                output[op++] = (byte) (value >> 4);
                                state = 4;
                            } else if (d != -1) {
                                decoder.state = 6;
                                break decoding;
                            }
                            break;
                        case 3:
                            if (d >= 0) {
                                value = (value << 6) | d;
                                output[op + 2] = (byte) value;
                                output[op + 1] = (byte) (value >> 8);
                                output[op] = (byte) (value >> 16);
                                op += 3;
                                state = 0;
                            } else if (d == -2) {
                                // An '=' after three characters: the 18 bits in value give two
                                // bytes, from bits 17..10 and 9..2. For example, "TWE=" leaves the
                                // fast loop at the '=' and yields two bytes here.
                                output[op + 1] = (byte) (value >> 2);
                                output[op] = (byte) (value >> 10);
                                op += 2;
                                state = 5;
                            } else if (d != -1) {
                                decoder.state = 6;
                                break decoding;
                            }
                            break;
                        case 4:
                            if (d == -2) {
                                ++state;
                            } else if (d != -1) {
                                decoder.state = 6;
                                break decoding;
                            }
                            break;
                        case 5:
                            // After complete padding, only characters marked to be skipped may
                            // follow.
                            if (d != -1) {
                                decoder.state = 6;
                                break decoding;
                            }
                            break;
                        default:
                            break;
                    }
                }

                // End of input: flush the pending bits or fail on an incomplete quad
                switch (state) {
                    // A lone character carries only 6 bits, too few for a byte, so the input is
                    // rejected.
                    case 1:
                        decoder.state = 6;
                        break decoding;
                    case 2:
                        // Unpadded endings are accepted: two leftover characters give one byte and
                        // three give two, the same as with padding.
                        output[op++] = (byte) (value >> 4);
                        break;
                    case 3:
                        output[op++] = (byte) (value >> 10);
                        output[op++] = (byte) (value >> 2);
                        break;
                    case 4:
                        decoder.state = 6;
                        break decoding;
                    default:
                        break;
                }

                decoder.state = state;
                decoder.size = op;
                result = true;
            }
        }
        if (!result) {
            throw new IllegalArgumentException("bad base-64");
        }

        // The buffer is returned as it is only when it was filled exactly; otherwise its used part
        // is copied into a new array of decoder.size bytes.
        if (decoder.size == decoder.buffer.length) {
            return decoder.buffer;
        } else {
            byte[] temp = new byte[decoder.size];
            System.arraycopy(decoder.buffer, 0, temp, 0, decoder.size);
            return temp;
        }
    }

    public static String encode(byte[] input, int flags) {
        try {
            byte[] inputArr = input;
            int inputLen = inputArr.length;

            Base64Encoder2 encoder = new Base64Encoder2(flags);
            int outputLen = inputLen / 3 * 4;

            if (encoder.doPadding) {//Output length with padding
                // With padding, a leftover of one or two bytes still takes four characters;
                // without padding, one byte takes 2 characters and two bytes take 3.
                if ((inputLen % 3) > 0) {
                    outputLen += 4;
                }
            } else {
                switch (inputLen % 3) {
                    case 0:
                        break;
                    case 1:
                        outputLen += 2;
                        break;
                    case 2:
                        outputLen += 3;
                        break;
                }
            }

            if (encoder.doNewline && inputLen > 0) {
                // Adds one line break per started run of 57 input bytes (76 output characters),
                // two characters each when carriage returns are on. For example, 100 bytes with
                // padding and plain newlines give 33 groups for 132 characters, 4 more for the
                // leftover byte, and (99 / 57) + 1 = 2 breaks, 138 in all.
                outputLen += ((((inputLen - 1) / 57) + 1) * (encoder.doCr ? 2 : 1));
            }

            encoder.buffer = new byte[outputLen];
            encoder.process(inputArr, inputLen);
            assert encoder.size == outputLen;
            return new String(encoder.buffer, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            // US-ASCII is a charset every Java platform must support, so this is not expected to
            // be reached.
            throw new AssertionError(e);
        }
    }

    private Base642() {
    }
}
