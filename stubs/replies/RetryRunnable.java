/* Stand-in for the Flutter engine's reply handle, through which a message handler answers once. */
package replies;

public interface RetryRunnable {
    void reply(Object reply);
}
