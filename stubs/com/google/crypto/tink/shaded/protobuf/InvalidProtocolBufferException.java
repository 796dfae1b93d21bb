/* Stand-in for Tink's shaded protobuf parse error: protobuf-java's under the shaded name. */
package com.google.crypto.tink.shaded.protobuf;

public class InvalidProtocolBufferException extends com.google.protobuf.InvalidProtocolBufferException {
    public InvalidProtocolBufferException(com.google.protobuf.InvalidProtocolBufferException cause) {
        super(cause.getMessage(), cause);
    }
}
