/* Stand-in for the Flutter engine's reply callback: receives the other side's reply to a message. */
package messaging;

public interface ReplyReceiver {
    void onReply(Object reply);
}
