/* Stand-in for Guava's immutable map builder: collects entries and builds the map. */
package common;

import collect.LookupMap;

public class MapBuilder {
    private final LookupMap map = new LookupMap();

    public MapBuilder(int expectedSize, int kind) {
    }

    public void put(Object key, Object value) {
        map.put(key, value);
    }

    public LookupMap build(boolean keepLast) {
        return map;
    }
}
