/* Stand-in for Firebase's dependency exception: a component asked for something it did not declare. */
package errors;

public class UndeclaredDependencyException extends RuntimeException {
    public UndeclaredDependencyException(String message) {
        super(message);
    }
}
