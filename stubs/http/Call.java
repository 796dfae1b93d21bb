/* Stand-in for an HTTP client library's call. */
package http;

public interface Call {
}
