/* Stand-in for the Firebase dependency a component is built with. */
package R5;

public interface p_2 {
}
