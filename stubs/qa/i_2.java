/* Stand-in for a raw HTTP client's callback. */
package qa;

import java.io.IOException;

public interface i_2 {
    void b(I_2 response);

    void d(IOException e);
}
