/* Stand-in for CameraX's recorder states, in their order. */
package J;

public enum G_2 {
    CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
}
