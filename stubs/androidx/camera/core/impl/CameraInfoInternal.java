/* Stand-in for CameraX's camera information: the camera's id. */
package androidx.camera.core.impl;

public interface CameraInfoInternal {
    String getCameraId();
}
