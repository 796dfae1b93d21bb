/* Stand-in for a raw HTTP client's callback. */
package http;

import java.io.IOException;

public interface RawCallback {
    void onRawResponse(RawResponse response);

    void onRawFailure(IOException e);
}
