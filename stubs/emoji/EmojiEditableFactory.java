/* Stand-in for the emoji library's editable factory: one shared instance, built under a lock, and
 * the framework's change-watcher class when present. */
package emoji;

import android.text.Editable;

public class EmojiEditableFactory extends Editable.Factory {
    public static final Object instanceLock = new Object();
    public static volatile EmojiEditableFactory instance;
    public static Class<?> watcherClass;
}
