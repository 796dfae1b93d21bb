/* Stand-in for the Flutter engine's event channel: a "listen" call from the Dart side hands the
 * handler a sink whose events are sent back on the same channel as one-element lists. */
package channel;

import java.util.Collections;

public class EventStream {
    private final Messenger messenger;
    private final String name;

    public EventStream(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            Call call = (Call) message;
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, event -> messenger.send(name, Collections.singletonList(event), null));
            } else {
                handler.onCancel(call.arguments);
            }
            reply.reply(Collections.singletonList(null));
        });
    }
}
