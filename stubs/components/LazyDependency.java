/* Stand-in for Firebase's lazy dependency: a provider of its instance. */
package components;

public interface LazyDependency extends ComponentProvider {
}
