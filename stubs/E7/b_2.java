/* Stand-in for the media library's pair of parts that a handler is built from. */
package E7;

public class b_2 {
    public final Object j, k;

    public b_2(Object j, Object k) {
        this.j = j;
        this.k = k;
    }
}
