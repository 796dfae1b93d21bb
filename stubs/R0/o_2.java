/* Stand-in for the emoji library's span processor: handles each emoji found, then gives the result. */
package R0;

public interface o_2 {
    boolean e(CharSequence text, int start, int end, w_2 element);

    Object c();
}
