/* Stand-in for CameraX's future completer: the handle that completes a future (kept, not yet called here). */
package futures;

public final class FutureCompleter {
}
