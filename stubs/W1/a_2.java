/* Stand-in for the media library's event message: scheme, value, duration, id and data. */
package W1;

public class a_2 {
    public final String a, b;
    public final long c, d;
    public final byte[] e;

    public a_2(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.a = schemeIdUri;
        this.b = value;
        this.c = durationMs;
        this.d = id;
        this.e = messageData;
    }
}
