/* Stand-in for the Flutter activity binding: keeps the plugins' permission-result listeners and
 * passes the activity's permission results on to them. */
package widget;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    public interface Listener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
