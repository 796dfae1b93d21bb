/* Stand-in for the Flutter engine's method channel: a channel.Call sent from the Dart side reaches
 * the handler set with b, whose result answers the sender. */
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
            handler.onMethodCall(new o_2(call.method, call.arguments), new A8.n_2(reply));
        });
    }
}
