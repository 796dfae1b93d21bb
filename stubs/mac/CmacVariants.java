/* Stand-in for Tink's AES-CMAC prefix converter. */
package mac;

import java.security.GeneralSecurityException;

import keyproto.OutputPrefix;

public final class CmacVariants {
    public static MacVariant fromOutputPrefix(OutputPrefix prefix) throws GeneralSecurityException {
        MacVariant variant = MacVariant.of(prefix);
        if (variant == null) {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.getNumber());
        }
        return variant;
    }
}
