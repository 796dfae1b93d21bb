/* Stand-in for Tink's generated key protos: a message's fields, read off the wire by protobuf-java. */
package keyproto;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;

public class ProtoFields {
    private final UnknownFieldSet fields;

    ProtoFields(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        try {
            fields = UnknownFieldSet.newBuilder().mergeFrom(bytes, registry).build();
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }

    /** A varint field's last value, 0 when absent. */
    int number(int field) {
        List<Long> values = fields.getField(field).getVarintList();
        return values.isEmpty() ? 0 : values.get(values.size() - 1).intValue();
    }

    /** A length-delimited field's last value, empty when absent. */
    ByteString bytes(int field) {
        List<ByteString> values = fields.getField(field).getLengthDelimitedList();
        return values.isEmpty() ? ByteString.EMPTY : values.get(values.size() - 1);
    }
}
