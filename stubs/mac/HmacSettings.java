/* Stand-in for Tink's HMAC parameters: key size, tag size, hash, variant. */
package mac;

public final class HmacSettings {
    public final int keySize;
    public final int tagSize;
    public final String hash;
    public final MacVariant variant;

    public HmacSettings(int keySize, int tagSize, String hash, MacVariant variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.hash = hash;
        this.variant = variant;
    }
}
