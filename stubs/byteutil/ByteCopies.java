/* Stand-in for Tink's byte array helper. */
package byteutil;

public final class ByteCopies {
    public static byte[] copyOf(byte[] bytes) {
        return bytes.clone();
    }
}
