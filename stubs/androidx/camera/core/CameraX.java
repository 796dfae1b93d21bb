/* Stand-in for CameraX's instance, which a lifecycle completer is given once it is ready. */
package androidx.camera.core;

public class CameraX {
}
