/* Stand-in for the media period id: a period, the ad in it (group and index, -1 for none) and the next ad group. */
package common;

import java.util.Objects;

public final class Selection {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInGroup;
    public final int nextAdGroupIndex;

    public Selection(Object periodUid, int adGroupIndex, int adIndexInGroup, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInGroup = adIndexInGroup;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Selection s && periodUid.equals(s.periodUid) && adGroupIndex == s.adGroupIndex && adIndexInGroup == s.adIndexInGroup && nextAdGroupIndex == s.nextAdGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex, adIndexInGroup, nextAdGroupIndex);
    }
}
