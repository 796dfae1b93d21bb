/* Stand-in for CameraX's recorder encoder callback, made for its recorder. */
package androidx.camera.video;

public class RecorderEncoderCallback {
    public RecorderEncoderCallback(Recorder recorder) {
    }
}
