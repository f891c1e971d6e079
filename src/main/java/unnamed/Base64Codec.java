/*
 * Converts between raw bytes and base-64 text in single calls. decode runs a per-character state
 * machine over the input, with a fast path for runs of four valid characters. It writes into a
 * buffer sized from the input length, trims it to the bytes produced, and throws
 * IllegalArgumentException on malformed input. encode computes the exact output size first, then
 * emits groups of four characters with optional padding and line breaks. It takes the alphabet and
 * those options from a Base64Encoder. The class has no instances.
 */
package unnamed;

import junit.framework.Assert;

public class Base64Codec {

    /**
     * The buffer gets len*3/4 bytes, enough when every character is data: 8 characters reserve 6
     * bytes. Skipped characters or padding make the real count smaller, so the result is copied to
     * a shorter array when needed. Empty input yields an empty array.
     */
    public static byte[] decode(final byte[] input) {
        int len = input.length;
        Base64Decoder decoder = new Base64Decoder(new byte[len * 3/4]);
        boolean success = false;
        // state 6 marks a decoder that has already failed
        if (decoder.state != 6) {
            // Every failure path sets the decoder state and leaves this block with break, so
            // success stays false and the exception below is thrown.
            decoding:
            {
                // Working copies of the decoder fields; the state and output length are written
                // back only when decoding ends without error.
                int state = decoder.state;
                int value = decoder.value;
                byte[] output = decoder.output;
                int[] alphabet = decoder.alphabet;
                int end = len;
                int p = 0;
                int op = 0;
                while (p < end) {
                    // State 0 means no character of the current group has been seen, the only
                    // point at which four characters can be taken as a whole group.
                    if (state == 0) {
                        // Fast path: decode whole groups of 4 valid characters.
                        while (p + 4 <= end) {
                            // Each table entry holds six bits, so four entries make a 24-bit
                            // value. A negative entry (a skipped character or '=') keeps its sign
                            // bit through the shift and the OR, so the whole value turns negative.
                            value = alphabet[input[p] & 0xff] << 18 | alphabet[input[p + 1] & 0xff] << 12
                                    | alphabet[input[p + 2] & 0xff] << 6 | alphabet[input[p + 3] & 0xff];
                            // On a negative value p is not advanced, and the slow path below
                            // handles these four characters one at a time.
                            if (value < 0) {
                                break;
                            }
                            // Three bytes are cut from the 24 bits, the highest byte placed first
                            // in the output.
                            output[op + 2] = (byte) value;
                            output[op + 1] = (byte) (value >> 8);
                            output[op] = (byte) (value >> 16);
                            op += 3;
                            p += 4;
                        }
                        // Ending here means the input held whole groups only; state stays 0 and
                        // the final switch does nothing.
                        if (p >= end) {
                            break;
                        }
                    }
                    // The alphabet maps skipped characters to -1 and '=' to -2.
                    int digit = alphabet[input[p++] & 0xff];
                    // state counts the data characters seen in the current group (0 to 3). 4 means
                    // one '=' came after two characters and a second is required. 5 means padding
                    // is complete and only skipped characters may follow.
                    switch (state) {
                        case 0:
                            if (digit >= 0) {
                                value = digit;
                                state++;
                            } else if (digit != -1) {
                                decoder.state = 6;
                                break decoding;
                            }
                            break;
                        case 1:
                            if (digit >= 0) {
                                value = value << 6 | digit;
                                state++;
                            } else if (digit != -1) {
                                decoder.state = 6;
                                break decoding;
                            }
                            break;
                        case 2:
                            if (digit >= 0) {
                                value = value << 6 | digit;
                                state++;
                            } else if (digit == -2) {
                                // Two characters give 12 bits; value >> 4 drops the 4 spare low
                                // bits and leaves the one byte.
                                output[op++] = (byte) (value >> 4);
                                state = 4;
                            } else if (digit != -1) {
                                decoder.state = 6;
                                break decoding;
                            }
                            break;
                        case 3:
                            if (digit >= 0) {
                                value = value << 6 | digit;
                                output[op + 2] = (byte) value;
                                output[op + 1] = (byte) (value >> 8);
                                output[op] = (byte) (value >> 16);
                                op += 3;
                                state = 0;
                            } else if (digit == -2) {
                                // Three characters give 18 bits; value >> 10 and value >> 2 are
                                // the two bytes, dropping the 2 spare low bits. Example: 3
                                // characters plus '=' write 2 bytes.
                                output[op + 1] = (byte) (value >> 2);
                                output[op] = (byte) (value >> 10);
                                op += 2;
                                state = 5;
                            } else if (digit != -1) {
                                decoder.state = 6;
                                break decoding;
                            }
                            break;
                        case 4:
                            // Only a second '=' completes a group that had two characters.
                            if (digit == -2) {
                                state++;
                            } else if (digit != -1) {
                                decoder.state = 6;
                                break decoding;
                            }
                            break;
                        case 5:
                            // After full padding, any further data character or '=' fails.
                            if (digit != -1) {
                                decoder.state = 6;
                                break decoding;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Input is used up; finish according to the final state.
                switch (state) {
                    // One leftover character (6 bits) can't make a byte, and a lone '=' after two
                    // characters lacks its partner, so both fail.
                    case 1:
                    case 4:
                        decoder.state = 6;
                        break decoding;
                    // Unpadded endings are accepted: two leftover characters give one byte and
                    // three give two, the same as with padding.
                    case 2:
                        output[op++] = (byte) (value >> 4);
                        break;
                    case 3:
                        output[op++] = (byte) (value >> 10);
                        output[op++] = (byte) (value >> 2);
                        break;
                    default:
                        break;
                }
                decoder.state = state;
                decoder.outputLength = op;
                success = true;
            }
        }
        if (!success) {
            throw new IllegalArgumentException("bad base-64");
        }
        // Maybe we got lucky and allocated exactly enough output space.
        if (decoder.outputLength == decoder.output.length) {
            return decoder.output;
        }
        // Need to shorten the array, so allocate a new one of the
        // right size and copy.
        byte[] temp = new byte[decoder.outputLength];
        System.arraycopy(decoder.output, 0, temp, 0, decoder.outputLength);
        return temp;
    }
    
    /**
     * Bytes left in the encoder's tail from earlier use are output before this input, and the line
     * counter and remaining tail are stored back in the encoder.
     */
    public static byte[] encode(final byte[] input) {
        int len = input.length;
        Base64Encoder encoder = new Base64Encoder();
        // Full groups of 3 bytes give 4 characters each: 10 bytes give 12 characters before the
        // remainder is added.
        int output_len = len / 3 * 4;

        // With padding, 10 bytes (remainder 1) give 12 + 4 = 16; without it, 12 + 2 = 14, since
        // one byte needs 2 characters and two bytes need 3.
        if (encoder.pad) {
            // output length is 4*ceiling(input_len/3.0)
            if (len % 3 > 0) {
                output_len += 4;
            }
        } else {
            // output length is ceiling(input_len / 3.0 * 4)
            switch (len % 3) {
                case 0:
                    break;
                case 1:
                    output_len += 2;
                    break;
                case 2:
                    output_len += 3;
                    break;
            }            
        }

        // Each line, including a last partial one, ends with one newline of 1 or 2 bytes. Example:
        // 58 bytes give (57 / 57) + 1 = 2 lines.
        if (encoder.lineBreaks && len > 0) {
            // 57 input bytes make one line of 76 characters
            int lines = ((len - 1) / 57) + 1;
            int newline_len = encoder.crlf ? 2 : 1;
            output_len += lines * newline_len;
        }

        encoder.output = new byte[output_len];
        byte[] alphabet = encoder.alphabet;
        byte[] output = encoder.output;
        int op = 0;
        // count holds how many 4-character groups are left on the current line; it resets to 19
        // after each newline, and 19 groups are 57 bytes or 76 characters.
        int count = encoder.lineCounter;
        int p = 0;
        int end = len;
        // t stays -1 unless a tail group is completed below.
        int t = -1;

        // try to empty the "tail" buffer, if possible
        switch (encoder.tailLength) {
            case 1:
                if (p + 2 <= end) {
                    t = (encoder.tail[0] & 0xff) << 16 | (input[p++] & 0xff) << 8 | input[p++] & 0xff;
                    encoder.tailLength = 0;
                }
                break;
            case 2:
                if (p + 1 <= end) {
                    t = (encoder.tail[0] & 0xff) << 16 | (encoder.tail[1] & 0xff) << 8 | input[p++] & 0xff;
                    encoder.tailLength = 0;
                }
                break;
            default:
                break;
        }

        // The completed tail group is written like any full group and counts against the current
        // line.
        if (t != -1) {
            output[op++] = alphabet[(t >> 18) & 0x3f];
            output[op++] = alphabet[(t >> 12) & 0x3f];
            output[op++] = alphabet[(t >> 6) & 0x3f];
            output[op++] = alphabet[t & 0x3f];
            if (--count == 0) {
                if (encoder.crlf) {
                    output[op++] = '\r';
                }
                output[op++] = '\n';
                count = 19;
            }
        }

        // The main loop, turning 3 input bytes into 4 output bytes on
        // each iteration.
        while (p + 3 <= end) {
            t = (input[p] & 0xff) << 16 | (input[p + 1] & 0xff) << 8 | input[p + 2] & 0xff;
            output[op] = alphabet[(t >> 18) & 0x3f];
            output[op + 1] = alphabet[(t >> 12) & 0x3f];
            output[op + 2] = alphabet[(t >> 6) & 0x3f];
            output[op + 3] = alphabet[t & 0x3f];
            p += 3;
            op += 4;
            if (--count == 0) {
                if (encoder.crlf) {
                    output[op++] = '\r';
                }
                output[op++] = '\n';
                count = 19;
            }
        }

        // Finish up the tail of the input, consuming bytes in the tail
        // buffer before bytes remaining in the input.
        if (p - encoder.tailLength == end - 1) {
            int tailUsed = 0;
            byte first;
            if (encoder.tailLength > 0) {
                first = encoder.tail[tailUsed++];
            } else {
                first = input[p++];
            }
            t = (first & 0xff) << 4;
            encoder.tailLength -= tailUsed;
            output[op++] = alphabet[(t >> 6) & 0x3f];
            output[op++] = alphabet[t & 0x3f];
            if (encoder.pad) {
                output[op++] = '=';
                output[op++] = '=';
            }
            if (encoder.lineBreaks) {
                if (encoder.crlf) {
                    output[op++] = '\r';
                }
                output[op++] = '\n';
            }
        } else if (p - encoder.tailLength == end - 2) {
            int tailUsed = 0;
            byte first;
            if (encoder.tailLength > 1) {
                first = encoder.tail[tailUsed++];
            } else {
                first = input[p++];
            }
            byte second;
            if (encoder.tailLength > 0) {
                second = encoder.tail[tailUsed++];
            } else {
                second = input[p++];
            }
            t = (first & 0xff) << 10 | (second & 0xff) << 2;
            encoder.tailLength -= tailUsed;
            output[op++] = alphabet[(t >> 12) & 0x3f];
            output[op++] = alphabet[(t >> 6) & 0x3f];
            output[op++] = alphabet[t & 0x3f];
            if (encoder.pad) {
                output[op++] = '=';
            }
            if (encoder.lineBreaks) {
                if (encoder.crlf) {
                    output[op++] = '\r';
                }
                output[op++] = '\n';
            }
        } else if (encoder.lineBreaks && op > 0 && count != 19) {
            if (encoder.crlf) {
                output[op++] = '\r';
            }
            output[op++] = '\n';
        }

        assert encoder.tailLength == 0;
        assert p == end;

        // lineCounter is kept so later use of the encoder continues the same line count.
        encoder.outputLength = op;
        encoder.lineCounter = count;
        // The bytes written must equal the size computed above; a mismatch fails the JUnit
        // assertion.
        Assert.assertEquals(encoder.outputLength, output_len);
        return encoder.output;
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private Base64Codec() {}
    
}
