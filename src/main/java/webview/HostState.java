package webview;

/** The webview host's state that the bridge reads after a custom view is hidden. */
public final class HostState {
    public static int status;
}
