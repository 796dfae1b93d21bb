/* Stand-in for an HTTP client library's response: the raw response and its converted body. */
package Ra;

public class N_2 {
    public final qa.I_2 raw;
    public final Object body;

    public N_2(qa.I_2 raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
