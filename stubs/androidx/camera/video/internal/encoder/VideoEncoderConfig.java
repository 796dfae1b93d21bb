/* Stand-in for CameraX's video encoder config: its mime type. */
package androidx.camera.video.internal.encoder;

public class VideoEncoderConfig {
    public final String mimeType;

    public VideoEncoderConfig(String mimeType) {
        this.mimeType = mimeType;
    }
}
