/* Stand-in for Firebase components' qualified type: the key a dependency is declared and requested under. */
package components;

public record QualifiedKey(Class<?> type) {
    public static QualifiedKey of(Class<?> type) {
        return new QualifiedKey(type);
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
