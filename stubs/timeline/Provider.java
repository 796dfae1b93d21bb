/* Stand-in for the media timeline's period: its uid, its offset in the window and its ad group times. */
package timeline;

public class Provider {
    public Object uid;
    public long offsetUs;
    public long[] groupTimesUs = new long[0];

    public Provider() {
    }

    public Provider(Object uid, long offsetUs, long... groupTimesUs) {
        this.uid = uid;
        this.offsetUs = offsetUs;
        this.groupTimesUs = groupTimesUs;
    }

    /** The first ad group after the position in the period, or -1. */
    public int groupIndexAfter(long positionUs) {
        for (int i = 0; i < groupTimesUs.length; i++) {
            if (groupTimesUs[i] > positionUs) return i;
        }
        return -1;
    }
}
