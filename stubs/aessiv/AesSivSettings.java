/* Stand-in for Tink's AES-SIV parameters: key size and variant. */
package aessiv;

public final class AesSivSettings {
    public final int keySize;
    public final AesSivVariant variant;

    public AesSivSettings(int keySize, AesSivVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
