/* Stand-in for an HTTP client library's call whose callbacks run on an executor. */
package Ra;

import java.util.concurrent.Executor;

public class k implements c_2 {
    public final Executor a;
    public final c_2 b;

    public k(Executor executor, c_2 delegate) {
        this.a = executor;
        this.b = delegate;
    }
}
