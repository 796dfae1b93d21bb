/* Stand-in for CameraX's encoder callback owner: the encoder it belongs to. */
package Q;

public class y_2 {
    public final A_2 k;

    public y_2(A_2 encoder) {
        this.k = encoder;
    }
}
