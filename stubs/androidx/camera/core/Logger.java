/* Stand-in for CameraX's logger: writes to Android's log. */
package androidx.camera.core;

import android.util.Log;

/**
 * Logs every call, unlike CameraX's level-checked Logger.
 */
public final class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
