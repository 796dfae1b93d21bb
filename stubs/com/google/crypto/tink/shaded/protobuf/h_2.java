/* Stand-in for Tink's shaded protobuf ByteString under the name the key code uses: a ByteString made from the key's value bytes. */
package com.google.crypto.tink.shaded.protobuf;

public final class h_2 extends ByteString {
    public h_2(byte[] bytes) {
        super(com.google.protobuf.ByteString.copyFrom(bytes));
    }
}
