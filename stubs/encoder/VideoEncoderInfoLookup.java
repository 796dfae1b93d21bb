/* Stand-in for CameraX's video encoder info lookup: the device's encoder for a mime type
 * (and codec name when given). */
package encoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.Arrays;

public final class VideoEncoderInfoLookup {
    public static Q.F_2 find(String mimeType, String codecName) throws Q.D_2 {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder() && (codecName == null || codecName.equals(info.getName())) && Arrays.asList(info.getSupportedTypes()).contains(mimeType)) {
                return new Q.F_2(info.getCapabilitiesForType(mimeType).getVideoCapabilities().getBitrateRange());
            }
        }
        throw new Q.D_2("No video encoder for " + mimeType);
    }
}
