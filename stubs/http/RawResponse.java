/* Stand-in for a raw HTTP client's response: its body text. */
package http;

public class RawResponse {
    public final String body;

    public RawResponse(String body) {
        this.body = body;
    }
}
