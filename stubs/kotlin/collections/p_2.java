/* Stand-in for Kotlin's list helper: a list of the given elements. */
package kotlin.collections;

import java.util.Arrays;
import java.util.List;

public final class p_2 {
    public static List<Object> p(Object[] elements) {
        return Arrays.asList(elements);
    }
}
