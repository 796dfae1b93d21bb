/* Stand-in for Tink's HMAC parameters builder: key size, tag size, hash and variant. */
package mac;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

public final class HmacSettingsBuilder {
    public Object keySize;
    public Object tagSize;
    public Object hash;
    public Object variant;

    /** The tag is at least 10 bytes and at most the hash's digest. */
    public HmacSettings build() throws GeneralSecurityException {
        int keySize = (Integer) this.keySize;
        int tagSize = (Integer) this.tagSize;
        if (keySize < 16) {
            throw new InvalidAlgorithmParameterException("Invalid key size " + keySize + "; must be at least 16 bytes");
        }
        if (tagSize < 10 || tagSize > MessageDigest.getInstance((String) hash).getDigestLength()) {
            throw new GeneralSecurityException("Invalid tag size " + tagSize + " for " + hash);
        }
        return new HmacSettings(keySize, tagSize, (String) hash, (MacVariant) variant);
    }
}
