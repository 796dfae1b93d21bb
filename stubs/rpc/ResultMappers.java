/* Stand-in for Firebase messaging's result mappers: UNWRAP gives a request's answer, or fails with an IOException. */
package rpc;

import com.google.android.gms.tasks.Continuation;

import java.io.IOException;

public final class ResultMappers {
    public static final Continuation UNWRAP = task -> {
        if (task.isSuccessful()) return task.getResult();
        throw new IOException(task.getException());
    };
}
