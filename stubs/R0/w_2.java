/* Stand-in for the emoji library's emoji element: its flags. */
package R0;

public class w_2 {
    public final int c;

    public w_2(int flags) {
        this.c = flags;
    }
}
