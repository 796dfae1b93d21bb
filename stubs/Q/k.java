/* Stand-in for CameraX's encoder buffer provider. */
package Q;

public class k {
}
