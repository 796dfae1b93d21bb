/* Stand-in for Tink's key and parameters builders (the kind names which): a key from parameters,
 * secret bytes (value) and id requirement (option); AES-CMAC parameters from key size
 * (parameters), tag size (value) and variant (option). */
package builders;

import keys.SecretBytes;

import keys.CryptoKey;
import mac.CmacSettings;
import mac.MacVariant;

public final class KeyBuilder {
    public Object parameters;
    public Object value;
    public Object option;

    public KeyBuilder(int kind) {
    }

    public void setKeySize(int size) {
        if (size != 16 && size != 32) {
            throw new IllegalArgumentException("Invalid key size " + size + "; only 16-byte and 32-byte AES-CMAC keys are supported");
        }
        parameters = size;
    }

    public CmacSettings buildCmacSettings() {
        return new CmacSettings((Integer) parameters, (Integer) value, (MacVariant) option);
    }

    public CryptoKey buildAesSivKey() {
        return new CryptoKey(parameters, (SecretBytes) value, (Integer) option);
    }

    public CryptoKey buildAesCmacKey() {
        return new CryptoKey(parameters, (SecretBytes) value, (Integer) option);
    }

    public CryptoKey buildHmacKey() {
        return new CryptoKey(parameters, (SecretBytes) value, (Integer) option);
    }
}
