/* Stand-in for an HTTP client library's response: the raw response and its converted body. */
package Ra;

public class N_2 {
    public final http.RawResponse raw;
    public final Object body;

    public N_2(http.RawResponse raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
