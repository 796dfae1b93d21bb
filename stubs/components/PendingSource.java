/* Stand-in for a Firebase pending source that a registry keeps until it completes. */
package k5;

public class g_2 {
}
