/* Stand-in for Firebase messaging's messenger connection to Play services, one per context: hands
 * out request ids and keeps each request sent, whose task the service completes with its answer. */
package rpc;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MessengerConnection {
    private static final Map<Context, MessengerConnection> CONNECTIONS = new WeakHashMap<>();
    public int nextId;
    public final List<BundleRequest> sent = new ArrayList<>();

    public static synchronized MessengerConnection getInstance(Context context) {
        return CONNECTIONS.computeIfAbsent(context, key -> new MessengerConnection());
    }

    public synchronized Task send(BundleRequest request) {
        sent.add(request);
        return request.task;
    }
}
