/* Stand-in for an HTTP client library's call adapter: a response type and adapting a call. */
package http;

import java.lang.reflect.Type;

public interface CallAdapter {
    Type responseType();

    Object adapt(Call call);
}
