/* Stand-in for Tink's Key: its parameters, secret key bytes and id requirement. */
package keys;


public final class CryptoKey {
    public final Object parameters;
    public final SecretBytes keyBytes;
    public final Integer idRequirement;

    public CryptoKey(Object parameters, SecretBytes keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
