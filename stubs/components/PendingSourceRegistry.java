/* Stand-in for Firebase's registry of pending sources, kept under its lock. */
package components;

import java.util.HashSet;
import java.util.Set;

public class PendingSourceRegistry {
    public final Object sourcesLock = new Object();
    public final Set<Object> pendingSources = new HashSet<>();
}
