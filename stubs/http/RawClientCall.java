/* Stand-in for an HTTP client library's call over a raw client: converts a raw response's body. */
package http;

import java.util.function.Function;

public class RawClientCall implements Call {
    private final Function<String, Object> converter;

    public RawClientCall(Function<String, Object> converter) {
        this.converter = converter;
    }

    public Response parseResponse(RawResponse raw) {
        return new Response(raw, converter.apply(raw.body));
    }
}
