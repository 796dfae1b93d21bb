package reply;

/** The camera's event stream handler: keeps the sink in the holder while the Dart side listens. */
public class SinkForwarder implements channel.StreamHandler {
    private final stream.EventSinkHolder holder;

    public SinkForwarder(int kind, stream.EventSinkHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onListen(Object arguments, channel.EventSink events) {
        holder.sink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        holder.sink = null;
    }
}
