/* Stand-in for the Flutter engine's renderer: hands out texture entries and keeps them until released. */
package io.flutter.embedding.engine.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

public class FlutterRenderer {
    public final Map<Long, SurfaceTextureEntry> textures = new LinkedHashMap<>();
    private long nextId;

    public SurfaceTextureEntry createSurfaceTexture() {
        SurfaceTextureEntry entry = new SurfaceTextureEntry(this, nextId++);
        textures.put(entry.id, entry);
        return entry;
    }
}
