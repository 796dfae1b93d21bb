/* Stand-in for the media library's time helpers. */
package util;

public final class TimeUtil {
    public static long msToUs(long ms) {
        return ms * 1000;
    }
}
