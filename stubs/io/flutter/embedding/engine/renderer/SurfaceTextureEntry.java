/* Stand-in for the Flutter engine's texture entry: an id and the SurfaceTexture that frames are drawn to. */
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

public class SurfaceTextureEntry {
    public final long id;
    public final SurfaceTexture surfaceTexture;
    private final FlutterRenderer renderer;

    SurfaceTextureEntry(FlutterRenderer renderer, long id) {
        this.renderer = renderer;
        this.id = id;
        this.surfaceTexture = new SurfaceTexture((int) id);
    }

    public void release() {
        surfaceTexture.release();
        renderer.textures.remove(id);
    }
}
