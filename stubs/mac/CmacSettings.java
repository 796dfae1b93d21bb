/* Stand-in for Tink's AES-CMAC parameters: key size, tag size, variant. */
package mac;

public final class CmacSettings {
    public final int keySize;
    public final int tagSize;
    public final MacVariant variant;

    public CmacSettings(int keySize, int tagSize, MacVariant variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
