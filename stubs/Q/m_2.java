/* Stand-in for CameraX's encoder type. */
package Q;

public interface m_2 {
}
