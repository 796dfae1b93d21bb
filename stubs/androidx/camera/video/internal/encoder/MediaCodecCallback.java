/* Stand-in for CameraX's encoder callback owner: the encoder it belongs to. */
package androidx.camera.video.internal.encoder;

public class MediaCodecCallback {
    public final EncoderImpl encoder;

    public MediaCodecCallback(EncoderImpl encoder) {
        this.encoder = encoder;
    }
}
