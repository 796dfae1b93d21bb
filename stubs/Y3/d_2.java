/* Stand-in for a two-long value. */
package Y3;

public class d_2 {
    public final Long a, b;

    public d_2(Long a, Long b) {
        this.a = a;
        this.b = b;
    }
}
