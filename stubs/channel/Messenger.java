/* Stand-in for the Flutter engine's binary messenger: an in-process one. Each side keeps its
 * handlers by channel name; a message sent on one side goes to the handler on its peer, and the
 * handler's reply comes back to the sender's receiver (null when no handler is set there, and when
 * the handler throws: that is logged). */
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
        try {
            handler.onMessage(message, reply -> {
                if (callback != null) callback.onReply(reply);
            });
        } catch (RuntimeException e) {
            android.util.Log.e(channel, "the handler failed", e);
            if (callback != null) callback.onReply(null);
        }
    }
}
