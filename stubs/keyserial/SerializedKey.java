/* Stand-in for Tink's proto key serialization: a view of the key object that ScanHandler.create
 * makes, its type URL, proto bytes, output prefix and id requirement. */
package keyserial;

public final class SerializedKey {
    public final Object typeUrl;
    public final Object value;
    public final Object outputPrefix;
    public final Object idRequirement;

    public SerializedKey(app.scan.ScanHandler key) {
        this.typeUrl = key.primary;
        this.value = key.items;
        this.outputPrefix = key.textures;
        this.idRequirement = key.handler;
    }
}
