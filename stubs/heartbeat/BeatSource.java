/* Stand-in for Firebase's heartbeat info type. */
package heartbeat;

public interface BeatSource {
}
