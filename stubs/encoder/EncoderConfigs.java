/* Stand-in for CameraX's encoder helper: the mime type of a config. */
package encoder;

import androidx.camera.video.internal.encoder.VideoEncoderConfig;

public final class EncoderConfigs {
    public static String getMimeType(VideoEncoderConfig config) {
        return config.mimeType;
    }
}
