/* Stand-in for Tink's Key: its parameters, secret key bytes and id requirement. */
package keys;

import com.google.android.material.datepicker.i_2;

public final class CryptoKey {
    public final Object parameters;
    public final i_2 keyBytes;
    public final Integer idRequirement;

    public CryptoKey(Object parameters, i_2 keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
