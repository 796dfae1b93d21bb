/* Stand-in for the compiler's shared helpers in this package: string joining, and the exception
 * for an unexpected element. */
package androidx.camera.core;

import java.util.Iterator;

public final class c_2 {
    public static String m(String first, String second) {
        return first + second;
    }

    public static RuntimeException j(Iterator iterator) {
        return new IllegalArgumentException(String.valueOf(iterator.next()));
    }
}
