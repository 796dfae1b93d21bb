/* Stand-in for the future completer that CameraX's callbacks complete. */
package a0;

import java.util.concurrent.CompletableFuture;

public class i_2 {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean b(Object value) {
        return future.complete(value);
    }

    public boolean d(Throwable t) {
        return future.completeExceptionally(t);
    }
}
