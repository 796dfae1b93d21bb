/* Stand-in for Guava's immutable list as the media code uses it. */
package collect;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectionList extends ArrayList<Object> {
    public SelectionList(Object... items) {
        super(Arrays.asList(items));
    }
}
