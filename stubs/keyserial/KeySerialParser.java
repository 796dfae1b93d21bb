/* Stand-in for Tink's key parser: a key from its serialization. */
package keyserial;

import java.security.GeneralSecurityException;

import keys.CryptoKey;

public interface KeySerialParser {
    CryptoKey parseKey(SerializedKey serializedKey) throws GeneralSecurityException;
}
