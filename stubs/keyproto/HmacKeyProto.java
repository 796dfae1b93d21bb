/* Stand-in for Tink's HmacKey proto: version (1), params (2: hash 1, tag size 2), key value (3). */
package keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Params uses only field 2's last occurrence, unlike protobuf, which merges repeated embedded
 * messages; getHash returns an int, not Tink's enum.
 */
public final class HmacKeyProto extends ProtoFields {
    private final Params params;

    private HmacKeyProto(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        super(value.bytes, registry);
        params = new Params(bytes(2), registry);
    }

    public static HmacKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new HmacKeyProto(value, registry);
    }

    public int getVersion() {
        return number(1);
    }

    public ByteString getKeyValue() {
        return new ByteString(bytes(3));
    }

    public Params getParams() {
        return params;
    }

    public static final class Params extends ProtoFields {
        Params(com.google.protobuf.ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            super(bytes, registry);
        }

        /** The hash type's number: 1 SHA1, 2 SHA384, 3 SHA256, 4 SHA512, 5 SHA224. */
        public int getHash() {
            return number(1);
        }

        public int getTagSize() {
            return number(2);
        }
    }
}
