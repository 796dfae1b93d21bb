/* Stand-in for an HTTP client library's call callback. */
package Ra;

public interface f_2 {
    void onResponse(c_2 call, N_2 response);

    void onFailure(c_2 call, Throwable t);
}
