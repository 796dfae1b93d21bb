/* Stand-in for a Firebase pending source that a registry keeps until it completes. */
package components;

public class PendingSource {
}
