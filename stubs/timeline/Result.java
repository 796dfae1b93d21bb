/* Stand-in for the media timeline: its periods in order. */
package timeline;

public class Result {
    private final Provider[] periods;

    public Result(Provider... periods) {
        this.periods = periods;
    }

    public boolean isEmpty() {
        return periods.length == 0;
    }

    public Object getUid(int index) {
        return periods[index].uid;
    }

    public int indexOf(Object uid) {
        for (int i = 0; i < periods.length; i++) {
            if (periods[i].uid.equals(uid)) return i;
        }
        return -1;
    }

    /** Fills period with the period at index (its uid only when setIds). */
    public Provider getPeriod(int index, Provider period, boolean setIds) {
        period.uid = setIds ? periods[index].uid : null;
        period.offsetUs = periods[index].offsetUs;
        period.groupTimesUs = periods[index].groupTimesUs;
        return period;
    }
}
