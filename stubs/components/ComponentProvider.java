/* Stand-in for Firebase's component provider: makes its instance. */
package components;

public interface ComponentProvider {
    Object get();
}
