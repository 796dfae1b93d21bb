/* Stand-in for the emoji library's editable factory: one shared instance, built under a lock, and
 * the framework's change-watcher class when present. */
package T0;

import android.text.Editable;

public class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile a_2 b;
    public static Class<?> c;
}
