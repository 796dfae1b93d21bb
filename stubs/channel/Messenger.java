/* Stand-in for the Flutter engine's binary messenger: an in-process one. Each side keeps its
 * handlers by channel name; a message sent on one side goes to the handler on its peer, and the
 * handler's reply comes back to the sender's receiver (null when no handler is set there). */
package channel;

import java.util.HashMap;
import java.util.Map;

import messaging.IncomingMessageHandler;
import messaging.ReplyReceiver;

public class Messenger {
    private final Map<String, IncomingMessageHandler> handlers = new HashMap<>();
    /** The other side: the Dart side for the platform's messenger, and the reverse. */
    public Messenger peer;

    public void setMessageHandler(String channel, IncomingMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void send(String channel, Object message, ReplyReceiver callback) {
        IncomingMessageHandler handler = peer.handlers.get(channel);
        if (handler == null) {
            if (callback != null) callback.onReply(null);
            return;
        }
        handler.onMessage(message, reply -> {
            if (callback != null) callback.onReply(reply);
        });
    }
}
