package stream;

/** The camera's event sink while the Dart side listens; events are dropped while nobody listens. */
public class EventSinkHolder {
    public channel.EventSink sink;

    public EventSinkHolder(int kind, boolean open) {
    }

    public void success(Object event) {
        if (sink != null) sink.success(event);
    }
}
