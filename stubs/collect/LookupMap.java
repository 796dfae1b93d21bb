/* Stand-in for Guava's immutable map as the media code uses it. */
package collect;

import java.util.HashMap;

public class LookupMap extends HashMap<Object, Object> {
}
