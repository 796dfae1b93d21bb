package core;

/** Whether the scanner's camera permission request is still waiting for its answer. */
public class PermissionState {
    public boolean requestOngoing;
}
