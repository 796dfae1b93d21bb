/* Stand-in for the source a locked-map handler is built from. */
package U2;

public class b_2 {
}
