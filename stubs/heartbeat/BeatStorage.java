/* Stand-in for Firebase's heartbeat storage: the last day a heartbeat was sent (UTC, yyyy-MM-dd),
 * kept in SharedPreferences under "last-used-date"; a new day is worth sending. */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

public class BeatStorage {
    public final SharedPreferences prefs;
    private String lastDate;

    public BeatStorage(Context context) {
        prefs = context.getSharedPreferences("heartbeat", Context.MODE_PRIVATE);
        lastDate = prefs.getString("last-used-date", null);
    }

    public boolean shouldSend(long millis) {
        return !formatDate(millis).equals(lastDate);
    }

    public String formatDate(long millis) {
        return LocalDate.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC).toString();
    }

    public void recordDate(String date) {
        lastDate = date;
    }
}
