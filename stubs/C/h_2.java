/* Stand-in for an HTTP client library's executor task: 13 hands a response, 14 a failure to the
 * callback, with the executor call as the call. */
package C;

public class h_2 implements Runnable {
    private final scanner.MultiTypeHandler handler;
    private final http.Callback callback;
    private final Object value;
    private final int kind;

    public h_2(scanner.MultiTypeHandler handler, http.Callback callback, Object value, int kind) {
        this.handler = handler;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        http.ExecutorCallbackCall call = (http.ExecutorCallbackCall) handler.secondary;
        if (kind == 13) {
            callback.onResponse(call, (http.Response) value);
        } else {
            callback.onFailure(call, (Throwable) value);
        }
    }
}
