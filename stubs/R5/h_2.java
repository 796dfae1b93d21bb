/* Stand-in for Firebase's component provider: makes its instance. */
package R5;

public interface h_2 {
    Object a();
}
