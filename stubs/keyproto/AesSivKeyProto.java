/* Stand-in for Tink's AesSivKey proto: version (1), key value (2). */
package keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;

public final class AesSivKeyProto extends ProtoFields {
    private AesSivKeyProto(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        super(value.bytes, registry);
    }

    public static AesSivKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new AesSivKeyProto(value, registry);
    }

    public int getVersion() {
        return number(1);
    }

    public ByteString getKeyValue() {
        return new ByteString(bytes(2));
    }
}
