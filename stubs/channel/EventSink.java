/* Stand-in for the Flutter engine's event sink: events go to the Dart side of the stream. */
package channel;

public interface EventSink {
    void success(Object event);
}
