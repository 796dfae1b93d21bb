/* Stand-in for the Flutter engine's message handler: takes a message and answers through reply. */
package messaging;

import replies.RetryRunnable;

public interface IncomingMessageHandler {
    void onMessage(Object message, RetryRunnable reply);
}
