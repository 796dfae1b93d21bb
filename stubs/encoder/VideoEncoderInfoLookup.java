/* Stand-in for CameraX's video encoder info lookup: the device's encoder for a mime type
 * (and codec name when given). */
package encoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;

import java.util.Arrays;

public final class VideoEncoderInfoLookup {
    public static VideoEncoderInfoImpl find(String mimeType, String codecName) throws InvalidConfigException {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder() && (codecName == null || codecName.equals(info.getName())) && Arrays.asList(info.getSupportedTypes()).contains(mimeType)) {
                return new VideoEncoderInfoImpl(info.getCapabilitiesForType(mimeType).getVideoCapabilities().getBitrateRange());
            }
        }
        throw new InvalidConfigException("No video encoder for " + mimeType);
    }
}
