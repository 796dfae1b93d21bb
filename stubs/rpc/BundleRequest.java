/* Stand-in for Firebase messaging's IPC request: its id, its data and the task its answer completes. */
package rpc;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

public class BundleRequest {
    public final int id;
    public final Bundle data;
    public final Task task = new Task();

    public BundleRequest(int id, int what, Bundle data, int oneWay) {
        this.id = id;
        this.data = data;
    }
}
