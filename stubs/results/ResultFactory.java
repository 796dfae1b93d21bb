/* Stand-in for Kotlin's Result: a success value or a failure. */
package results;

public final class ResultFactory {
    public static final ResultCompanion COMPANION = new ResultCompanion();
    public final Object value;
    public final Throwable error;

    ResultFactory(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
