/* Stand-in for the Flutter engine's renderer: hands out texture entries and keeps them until released. */
package io.flutter.embedding.engine.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

public class k {
    public final Map<Long, i_2> textures = new LinkedHashMap<>();
    private long nextId;

    public i_2 e() {
        i_2 entry = new i_2(this, nextId++);
        textures.put(entry.a, entry);
        return entry;
    }
}
