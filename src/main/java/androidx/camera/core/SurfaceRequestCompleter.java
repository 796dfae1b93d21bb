package androidx.camera.core;

import futures.CompleterResolver;
import futures.FutureCompleter;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The completer is handed to one of three SurfaceRequest methods, chosen by kind. Whatever that
 * method returns becomes this method's result.
 */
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
    public final Object attachCompleter(FutureCompleter completer) {
        // Kind 0 uses b and kind 1 uses h. Every other kind uses c.
        switch (this.kind) {
            case 0:
                return SurfaceRequest.b(this.reference, this.name, completer);
            case 1:
                return SurfaceRequest.h(this.reference, this.name, completer);
            default:
                return SurfaceRequest.c(this.reference, this.name, completer);
        }
    }
}
