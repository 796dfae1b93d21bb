/* Stand-in for a four-integer value. */
package Y3;

public class e_2 {
    public final Integer a, b, c, d;

    public e_2(Integer a, Integer b, Integer c, Integer d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
