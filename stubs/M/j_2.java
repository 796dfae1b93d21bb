/* Stand-in for CameraX's audio packet info: bytes read and timestamp in nanoseconds. */
package M;

public class j_2 {
    public final int a;
    public final long b;

    public j_2(int size, long timestampNs) {
        this.a = size;
        this.b = timestampNs;
    }
}
