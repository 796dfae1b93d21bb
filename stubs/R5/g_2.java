/* Stand-in for Firebase's lazy dependency: a provider of its instance. */
package R5;

public interface g_2 extends h_2 {
}
