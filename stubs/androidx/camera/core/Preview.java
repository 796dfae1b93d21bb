/* Stand-in for CameraX's Preview: the provider that answers its surface requests. */
package androidx.camera.core;

public final class Preview {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }
}
