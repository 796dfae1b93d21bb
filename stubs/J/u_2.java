/* Stand-in for CameraX's recorder encoder callback, made for its recorder. */
package J;

public class u_2 {
    public u_2(H_2 recorder) {
    }
}
