/* Stand-in for CameraX's video encoder info: the encoder's supported bitrate range. */
package androidx.camera.video.internal.encoder;

import android.util.Range;

public class VideoEncoderInfoImpl {
    private final Range<Integer> bitrateRange;

    public VideoEncoderInfoImpl(Range<Integer> bitrateRange) {
        this.bitrateRange = bitrateRange;
    }

    public Range<Integer> getSupportedBitrateRange() {
        return bitrateRange;
    }
}
