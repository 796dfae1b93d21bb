/* Stand-in for a two-long value. */
package tuples;

public class LongPair {
    public final Long first, second;

    public LongPair(Long first, Long second) {
        this.first = first;
        this.second = second;
    }
}
