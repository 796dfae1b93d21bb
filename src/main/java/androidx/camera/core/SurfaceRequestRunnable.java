/*
 * Wraps one of two SurfaceRequest notifications as a Runnable, so it can run later wherever a
 * Runnable is accepted. The callback and surface are captured at construction and passed unchanged
 * when run executes. The final kind fixes which notification each instance sends.
 */
package androidx.camera.core;

import android.view.Surface;

import surfaces.SurfaceCallback;

public final class SurfaceRequestRunnable implements Runnable {
    public final int kind;
    public final SurfaceCallback callback;
    public final Surface surface;

    public SurfaceRequestRunnable(SurfaceCallback callback, Surface surface, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.surface = surface;
    }

    @Override
    public final void run() {
        // Kind 0 runs notifySurfaceUsed, and every other kind runs notifyRequestCancelled.
        switch (this.kind) {
            case 0:
                SurfaceRequest.notifySurfaceUsed(this.callback, this.surface);
                break;
            default:
                SurfaceRequest.notifyRequestCancelled(this.callback, this.surface);
                break;
        }
    }
}
