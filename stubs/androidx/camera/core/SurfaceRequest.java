/* Stand-in for CameraX's SurfaceRequest: a use case's request for a surface of its resolution,
 * the surface provided for it and the callback told what became of that surface. */
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicReference;

import futures.Completer;
import surfaces.SurfaceCallback;

public final class SurfaceRequest {
    public static final int RESULT_SURFACE_USED = 0;
    public static final int RESULT_REQUEST_CANCELLED = 1;
    public final Size resolution;
    public Surface surface;
    public SurfaceCallback callback;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, SurfaceCallback callback) {
        this.surface = surface;
        this.callback = callback;
    }

    /** Keeps the completer that cancels the request; returns the future's tag. */
    public static Object attachCancellationCompleter(AtomicReference reference, String name, Completer completer) {
        reference.set(completer);
        return "SurfaceRequest-cancellation[" + name + "]";
    }

    /** Keeps the completer that receives the provided surface; returns the future's tag. */
    public static Object attachSurfaceCompleter(AtomicReference reference, String name, Completer completer) {
        reference.set(completer);
        return "SurfaceRequest-surface[" + name + "]";
    }

    /** Keeps the completer told when the surface is released; returns the future's tag. */
    public static Object attachReleaseCompleter(AtomicReference reference, String name, Completer completer) {
        reference.set(completer);
        return "SurfaceRequest-release[" + name + "]";
    }

    /** Tells the callback that the surface was used. */
    public static void notifySurfaceUsed(SurfaceCallback callback, Surface surface) {
        callback.onResult(RESULT_SURFACE_USED, surface);
    }

    /** Tells the callback that the request was cancelled before the surface was used. */
    public static void notifyRequestCancelled(SurfaceCallback callback, Surface surface) {
        callback.onResult(RESULT_REQUEST_CANCELLED, surface);
    }
}
