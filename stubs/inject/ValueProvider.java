/* Stand-in for Firebase's provider: hands out a value when asked. */
package inject;

public interface ValueProvider {
    Object get();
}
