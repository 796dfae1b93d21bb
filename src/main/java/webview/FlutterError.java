package webview;

/** An error that the webview bridge sends to or receives from the Dart side: code, message and details. */
public class FlutterError extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
