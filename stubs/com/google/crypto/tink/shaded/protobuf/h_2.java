/* Stand-in for Tink's shaded protobuf byte string under the name the key code uses: the key's value bytes. */
package com.google.crypto.tink.shaded.protobuf;

public final class h_2 {
    public final byte[] bytes;

    public h_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
