/* Stand-in for the Flutter engine's event-stream handler: told when the Dart side listens or cancels. */
package channel;

public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
}
