/* Stand-in for Tink's shaded protobuf ByteString: protobuf-java's ByteString inside. */
package com.google.crypto.tink.shaded.protobuf;

public class ByteString {
    public final com.google.protobuf.ByteString bytes;

    public ByteString(com.google.protobuf.ByteString bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.size();
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
