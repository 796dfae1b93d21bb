package helpers;

import webview.FlutterError;

/** Messages and errors of the webview bridge. */
public final class Messages {
    /** The error reported when a channel gives no reply the bridge can read. */
    public static FlutterError failure(String code, String message, String details) {
        return new FlutterError(code, message, details);
    }

    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }
}
