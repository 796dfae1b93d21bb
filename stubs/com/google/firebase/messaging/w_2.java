/* Stand-in for Tink's HMAC parameters builder under the name the key code uses: key size (a_5),
 * tag size (b), hash (c) and variant (d). */
package com.google.firebase.messaging;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

import mac.HmacSettings;
import mac.MacVariant;

public final class w_2 {
    public Object a_5;
    public Object b;
    public Object c;
    public Object d;

    /** The tag is at least 10 bytes and at most the hash's digest. */
    public HmacSettings s() throws GeneralSecurityException {
        int keySize = (Integer) a_5;
        int tagSize = (Integer) b;
        if (keySize < 16) {
            throw new InvalidAlgorithmParameterException("Invalid key size " + keySize + "; must be at least 16 bytes");
        }
        if (tagSize < 10 || tagSize > MessageDigest.getInstance((String) c).getDigestLength()) {
            throw new GeneralSecurityException("Invalid tag size " + tagSize + " for " + c);
        }
        return new HmacSettings(keySize, tagSize, (String) c, (MacVariant) d);
    }
}
