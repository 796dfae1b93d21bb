/* Stand-in for CameraX's video spec defaults: the bitrate range used when no encoder is known. */
package androidx.camera.video;

import android.util.Range;

public final class VideoSpec {
    public static final Range<Integer> BITRATE_RANGE_AUTO = new Range<>(1, Integer.MAX_VALUE);
}
