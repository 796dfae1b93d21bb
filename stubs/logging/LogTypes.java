/* Stand-in for Firebase's heartbeat types: types count from 1 (none), their header codes from 0. */
package logging;

public final class LogTypes {
    public static int code(int type) {
        return type - 1;
    }
}
