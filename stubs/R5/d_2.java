/* Stand-in for Firebase's registry of pending sources, kept under its lock. */
package R5;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
    public final Object f = new Object();
    public final Set<Object> e = new HashSet<>();
}
