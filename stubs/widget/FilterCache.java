/* Stand-in for AppCompat's colour-filter cache: one PorterDuffColorFilter per colour and mode. */
package widget;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unbounded and never evicts, unlike AppCompat's bounded LRU filter cache.
 */
public final class FilterCache {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    private static final Map<List<Object>, PorterDuffColorFilter> FILTERS = new HashMap<>();

    public static synchronized PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        return FILTERS.computeIfAbsent(Arrays.asList(color, mode), key -> new PorterDuffColorFilter(color, mode));
    }
}
