/* Stand-in for CameraX's audio stream exception. */
package androidx.camera.video.internal.audio;

public class AudioStreamException extends Exception {
    public AudioStreamException(String message) {
        super(message);
    }
}
