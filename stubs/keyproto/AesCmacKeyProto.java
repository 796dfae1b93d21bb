/* Stand-in for Tink's AesCmacKey proto: version (1), key value (2), params (3: tag size 1). */
package keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Params is read from the last occurrence of field 3 alone, unlike protobuf, which merges every
 * occurrence of an embedded message field.
 */
public final class AesCmacKeyProto extends ProtoFields {
    private final Params params;

    private AesCmacKeyProto(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        super(value.bytes, registry);
        params = new Params(bytes(3), registry);
    }

    public static AesCmacKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesCmacKeyProto(value, registry);
    }

    public int getVersion() {
        return number(1);
    }

    public ByteString getKeyValue() {
        return new ByteString(bytes(2));
    }

    public Params getParams() {
        return params;
    }

    public static final class Params extends ProtoFields {
        Params(com.google.protobuf.ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            super(bytes, registry);
        }

        public int getTagSize() {
            return number(1);
        }
    }
}
