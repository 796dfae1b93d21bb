/* Stand-in for CameraX's invalid-config exception. */
package Q;

public class D_2 extends Exception {
    public D_2(String message) {
        super(message);
    }
}
