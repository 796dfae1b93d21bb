/* Stand-in for CameraX's CameraUseCaseAdapter: its placeholder preview surface provider. */
package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

public final class CameraUseCaseAdapter {
    /** Answers the request with a surface of its resolution, released once the request is done with it. */
    public static void providePlaceholderSurface(SurfaceRequest request) {
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        request.provideSurface(new Surface(texture), (resultCode, surface) -> {
            surface.release();
            texture.release();
        });
    }
}
