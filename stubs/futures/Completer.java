/* Stand-in for the future completer that CameraX's callbacks complete. */
package futures;

import java.util.concurrent.CompletableFuture;

public class Completer {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable t) {
        return future.completeExceptionally(t);
    }
}
