/* Stand-in for Tink's shaded protobuf extension registry: protobuf-java's empty one. */
package com.google.crypto.tink.shaded.protobuf;

public final class ExtensionRegistryLite {
    public static com.google.protobuf.ExtensionRegistryLite getEmptyRegistry() {
        return com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry();
    }
}
