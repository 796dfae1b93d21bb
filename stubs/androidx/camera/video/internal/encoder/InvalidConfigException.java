/* Stand-in for CameraX's invalid-config exception. */
package androidx.camera.video.internal.encoder;

public class InvalidConfigException extends Exception {
    public InvalidConfigException(String message) {
        super(message);
    }
}
