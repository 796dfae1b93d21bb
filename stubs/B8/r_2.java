/* Stand-in for the Flutter engine's method channel: a channel.Call sent from the Dart side reaches
 * the handler set with b, whose result answers the sender; a handler's throw is logged and answered
 * as error("error", its message, its stack trace). */
package B8;

public class r_2 {
    private final channel.Messenger messenger;
    private final String name;

    public r_2(channel.Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void b(channel.CallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            channel.Call call = (channel.Call) message;
            A8.n_2 result = new A8.n_2(reply);
            try {
                handler.onMethodCall(new o_2(call.method, call.arguments), result);
            } catch (RuntimeException e) {
                android.util.Log.e(name, call.method + " failed", e);
                result.error("error", e.getMessage(), android.util.Log.getStackTraceString(e));
            }
        });
    }
}
