/* Stand-in for an HTTP client library's call adapter: a response type and adapting a call. */
package Ra;

import java.lang.reflect.Type;

public interface e_2 {
    Type responseType();

    Object adapt(c_2 call);
}
