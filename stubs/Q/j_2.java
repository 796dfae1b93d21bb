/* Stand-in for CameraX's encoder pending entry. */
package Q;

public class j_2 {
}
