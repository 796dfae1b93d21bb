/* Stand-in for CameraX's video spec defaults: the bitrate range used when no encoder is known. */
package J;

import android.util.Range;

public final class l {
    public static final Range<Integer> f = new Range<>(1, Integer.MAX_VALUE);
}
