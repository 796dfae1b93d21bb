/* Stand-in for Firebase messaging's RPC client to the old Play services: keeps each request sent,
 * whose task the service completes with its answer. */
package rpc;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class RpcClient {
    public final Context context;
    public final ServiceInfo serviceInfo;
    public final List<BundleRequest> sent = new ArrayList<>();

    public RpcClient(Context context, ServiceInfo serviceInfo) {
        this.context = context;
        this.serviceInfo = serviceInfo;
    }

    public Task send(Bundle bundle) {
        BundleRequest request = new BundleRequest(sent.size(), 1, bundle, 1);
        sent.add(request);
        return request.task;
    }
}
