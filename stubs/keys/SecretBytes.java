/* Stand-in for Tink's secret bytes: the key material. */
package keys;

public final class SecretBytes {
    public final byte[] bytes;

    public SecretBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
