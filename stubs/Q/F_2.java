/* Stand-in for CameraX's video encoder info: the encoder's supported bitrate range. */
package Q;

import android.util.Range;

public class F_2 {
    private final Range<Integer> bitrateRange;

    public F_2(Range<Integer> bitrateRange) {
        this.bitrateRange = bitrateRange;
    }

    public Range<Integer> d() {
        return bitrateRange;
    }
}
