/* Stand-in for CameraX's future helpers, over CompletableFuture. */
package androidx.camera.core.impl.utils.futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public final class Futures {
    public static <V> CompletableFuture<V> nonCancellationPropagating(CompletableFuture<V> future) {
        return future.copy();
    }

    public static void addCallback(CompletableFuture<?> future, FutureCallback callback, Executor executor) {
        future.whenCompleteAsync((value, t) -> {
            if (t == null) {
                callback.onSuccess(value);
            } else {
                callback.onFailure(t instanceof CompletionException ? t.getCause() : t);
            }
        }, executor);
    }
}
