/* Stand-in for Tink's HMAC proto converters: hash type and output prefix. */
package mac;

import keyproto.OutputPrefix;

/**
 * Tink's real converters throw the checked GeneralSecurityException for an unparsable hash or
 * prefix; this stub throws the unchecked IllegalArgumentException.
 */
public final class HmacConversions {
    private static final String[] HASHES = {null, "SHA-1", "SHA-384", "SHA-256", "SHA-512", "SHA-224"};

    public static String toHash(int hash) {
        if (hash < 1 || hash >= HASHES.length) {
            throw new IllegalArgumentException("Unable to parse HashType: " + hash);
        }
        return HASHES[hash];
    }

    public static MacVariant toVariant(OutputPrefix prefix) {
        MacVariant variant = MacVariant.of(prefix);
        if (variant == null) {
            throw new IllegalArgumentException("Unable to parse OutputPrefixType: " + prefix.getNumber());
        }
        return variant;
    }
}
