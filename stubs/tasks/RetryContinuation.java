/* Stand-in for Firebase messaging's retry: a failed request is sent once more through the client. */
package tasks;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import rpc.RpcClient;

public class RetryContinuation implements Continuation {
    private final RpcClient client;
    private final Bundle bundle;

    public RetryContinuation(int kind, RpcClient client, Bundle bundle, boolean retried) {
        this.client = client;
        this.bundle = bundle;
    }

    @Override
    public Object then(Task task) {
        return task.isSuccessful() ? task : client.send(bundle);
    }
}
