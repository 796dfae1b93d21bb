/* Stand-in for CameraX's video config helpers: a config from a profile, and a bitrate scaled to
 * another bit depth, frame rate and size, kept in a range. */
package androidx.camera.video.internal.config;

import android.util.Range;

import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;

public final class VideoConfigUtil {
    public static VideoEncoderConfig toVideoEncoderConfig(EncoderProfilesProxy.VideoProfileProxy profile) {
        return new VideoEncoderConfig(profile.getMediaType());
    }

    public static int scaleAndClampBitrate(int bitrate, int bitDepth, int baseBitDepth, int frameRate, int baseFrameRate, int width, int baseWidth, int height, int baseHeight, Range<Integer> range) {
        double scaled = bitrate * ((double) bitDepth / baseBitDepth) * ((double) frameRate / baseFrameRate) * ((double) width / baseWidth) * ((double) height / baseHeight);
        return range.clamp((int) scaled);
    }
}
