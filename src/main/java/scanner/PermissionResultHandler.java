package scanner;

/** Ends the ongoing camera permission request and hands its answer to the callback. */
public class PermissionResultHandler {
    private final core.PermissionState state;
    private final common.PermissionCallback callback;

    public PermissionResultHandler(int kind, core.PermissionState state, common.PermissionCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    public void onResult(String errorCode, String errorDescription) {
        state.requestOngoing = false;
        callback.onResult(errorCode, errorDescription);
    }
}
