/* Stand-in for CameraX's recorder states, in their order. */
package androidx.camera.video;

public enum RecorderState {
    CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
}
