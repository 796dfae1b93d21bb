/* Stand-in for CameraX's video encoder config: its mime type. */
package Q;

public class d_2 {
    public final String a;

    public d_2(String mimeType) {
        this.a = mimeType;
    }
}
