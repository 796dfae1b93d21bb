/* Stand-in for CameraX's device quirks: the quirks that apply, found by class. */
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class Quirks {
    private final List<Object> quirks;

    public Quirks(List<Object> quirks) {
        this.quirks = quirks;
    }

    public <T> List<T> getAll(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) found.add(type.cast(quirk));
        }
        return found;
    }
}
