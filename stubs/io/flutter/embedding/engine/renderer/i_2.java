/* Stand-in for the Flutter engine's texture entry: an id and the SurfaceTexture that frames are drawn to. */
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

public class i_2 {
    public final long a;
    public final SurfaceTexture surfaceTexture;
    private final k renderer;

    i_2(k renderer, long id) {
        this.renderer = renderer;
        this.a = id;
        this.surfaceTexture = new SurfaceTexture((int) id);
    }

    public void release() {
        surfaceTexture.release();
        renderer.textures.remove(a);
    }
}
