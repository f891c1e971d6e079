/*
 * Holds an output byte array together with the count of its bytes that are actually in use.
 */
package unnamed;

abstract class Base64Buffer {
	public byte[] buffer;
	public int size;
}
