/* Stand-in for Tink's proto key serialization: type URL, proto bytes, output prefix, id requirement. */
package keyserial;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import keyproto.OutputPrefix;

public final class SerializedKey {
    public final String typeUrl;
    public final ByteString value;
    public final OutputPrefix outputPrefix;
    public final Integer idRequirement;

    public SerializedKey(String typeUrl, ByteString value, OutputPrefix outputPrefix, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
