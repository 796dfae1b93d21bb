/* Stand-in for an HTTP client library's call whose callbacks run on an executor. */
package http;

import java.util.concurrent.Executor;

public class ExecutorCallbackCall implements Call {
    public final Executor callbackExecutor;
    public final Call delegate;

    public ExecutorCallbackCall(Executor executor, Call delegate) {
        this.callbackExecutor = executor;
        this.delegate = delegate;
    }
}
