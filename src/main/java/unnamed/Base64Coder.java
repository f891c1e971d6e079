/*
 * Shared holder of an output buffer and the count of its bytes in use.
 */
package unnamed;

abstract class Base64Coder {
    public byte[] output;
    public int outputLength;
}
