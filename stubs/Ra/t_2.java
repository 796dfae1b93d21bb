/* Stand-in for an HTTP client library's call over a raw client: converts a raw response's body. */
package Ra;

import java.util.function.Function;

public class t_2 implements c_2 {
    private final Function<String, Object> converter;

    public t_2(Function<String, Object> converter) {
        this.converter = converter;
    }

    public N_2 c(http.RawResponse raw) {
        return new N_2(raw, converter.apply(raw.body));
    }
}
