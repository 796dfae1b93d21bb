/* Stand-in for the media library's pair of parts that a handler is built from. */
package media;

public class PartPair {
    public final Object first, second;

    public PartPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
