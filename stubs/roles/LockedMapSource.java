/* Stand-in for the source a locked-map handler is built from. */
package roles;

public class LockedMapSource {
}
