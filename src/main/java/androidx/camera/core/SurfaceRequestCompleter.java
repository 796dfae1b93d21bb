/*
 * Adapts SurfaceRequest's completer-attach helpers to the CompleterResolver interface. The
 * constructor captures a shared reference, a name and a kind. Later, attachCompleter forwards all
 * three plus the supplied completer to one helper chosen by kind, and returns whatever that helper
 * returns. The fields are final, so an instance always targets the same helper.
 */
package androidx.camera.core;

import futures.CompleterResolver;
import futures.Completer;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRequestCompleter implements CompleterResolver {
    public final int kind;
    public final AtomicReference reference;
    public final String name;

    public SurfaceRequestCompleter(AtomicReference reference, String name, int kind) {
        this.kind = kind;
        this.reference = reference;
        this.name = name;
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        // Kind 0 uses attachCancellationCompleter and kind 1 attachSurfaceCompleter. Every other kind
        // uses attachReleaseCompleter.
        switch (this.kind) {
            case 0:
                return SurfaceRequest.attachCancellationCompleter(this.reference, this.name, completer);
            case 1:
                return SurfaceRequest.attachSurfaceCompleter(this.reference, this.name, completer);
            default:
                return SurfaceRequest.attachReleaseCompleter(this.reference, this.name, completer);
        }
    }
}
