/* Stand-in for an HTTP client library's executor task: 13 hands a response, 14 a failure to the
 * callback, with the executor call as the call. */
package http;

public class CallbackTask implements Runnable {
    private final scanner.MultiTypeHandler handler;
    private final Callback callback;
    private final Object value;
    private final int kind;

    public CallbackTask(scanner.MultiTypeHandler handler, Callback callback, Object value, int kind) {
        this.handler = handler;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        ExecutorCallbackCall call = (ExecutorCallbackCall) handler.secondary;
        if (kind == 13) {
            callback.onResponse(call, (Response) value);
        } else {
            callback.onFailure(call, (Throwable) value);
        }
    }
}
