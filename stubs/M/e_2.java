/* Stand-in for CameraX's audio stream exception. */
package M;

public class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
