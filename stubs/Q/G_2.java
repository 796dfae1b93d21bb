/* Stand-in for CameraX's encoder helper: the mime type of a config. */
package Q;

public final class G_2 {
    public static String L(d_2 config) {
        return config.a;
    }
}
