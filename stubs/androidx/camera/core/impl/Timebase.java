/* Stand-in for CameraX's timebase: the clock that frame timestamps are taken from. */
package androidx.camera.core.impl;

public enum Timebase {
    UPTIME,
    REALTIME
}
