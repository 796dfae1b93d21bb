/* Stand-in for the Flutter engine's method channel: a channel.Call sent from the Dart side reaches
 * the handler set with setMethodCallHandler, whose result answers the sender; a handler's throw is logged and answered
 * as error("error", its message, its stack trace). */
package channel;

public class MethodChannel {
    private final Messenger messenger;
    private final String name;

    public MethodChannel(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(CallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            Call call = (Call) message;
            reply.ReplyResult result = new reply.ReplyResult(reply);
            try {
                handler.onMethodCall(call, result);
            } catch (RuntimeException e) {
                android.util.Log.e(name, call.method + " failed", e);
                result.error("error", e.getMessage(), android.util.Log.getStackTraceString(e));
            }
        });
    }
}
