/* Stand-in for an HTTP client library's call. */
package Ra;

public interface c_2 {
}
