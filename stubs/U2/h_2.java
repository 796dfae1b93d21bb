/* Stand-in for the role type that the handler takes. */
package U2;

public interface h_2 {
}
