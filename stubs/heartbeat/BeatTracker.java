/* Stand-in for Firebase's heartbeat controller: holds the provider of the heartbeat storage. */
package heartbeat;

import inject.ValueProvider;

public class BeatTracker implements BeatSource {
    public final ValueProvider storage;

    public BeatTracker(ValueProvider storage) {
        this.storage = storage;
    }
}
