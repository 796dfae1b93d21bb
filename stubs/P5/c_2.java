/* Stand-in for a Firebase component's config value. */
package P5;

public class c_2 {
    public final int a;

    public c_2(int value) {
        this.a = value;
    }
}
