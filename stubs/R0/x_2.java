/* Stand-in for the emoji library's emoji span: the element it draws. */
package R0;

public class x_2 {
    public final w_2 a;

    public x_2(w_2 element) {
        this.a = element;
    }
}
