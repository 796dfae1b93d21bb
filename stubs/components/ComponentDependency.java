/* Stand-in for the Firebase dependency a component is built with. */
package components;

public interface ComponentDependency {
}
