package app.scan;

import java.nio.charset.StandardCharsets;

/** A key's object identifier: its type URL as ASCII bytes. */
final class ObjectIds {
    static byte[] fromString(String typeUrl) {
        return typeUrl.getBytes(StandardCharsets.US_ASCII);
    }
}
