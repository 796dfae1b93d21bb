/* Stand-in for Kotlin's collection helper: a collection's size, else the default. */
package kotlin.collections;

import java.util.Collection;

public final class s_2 {
    public static int g(Iterable<?> values, int defaultSize) {
        return values instanceof Collection ? ((Collection<?>) values).size() : defaultSize;
    }
}
