/* Stand-in for Kotlin's Result companion: makes a success or a failure. */
package results;

public final class ResultCompanion {
    public ResultFactory success(Object value) {
        return new ResultFactory(value, null);
    }

    public ResultFactory failure(Throwable error) {
        return new ResultFactory(null, error);
    }
}
