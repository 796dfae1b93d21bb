/* Stand-in for an HTTP client library's response: the raw response and its converted body. */
package http;

public class Response {
    public final RawResponse raw;
    public final Object body;

    public Response(RawResponse raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
