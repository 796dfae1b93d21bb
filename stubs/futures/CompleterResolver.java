/* Stand-in for CameraX's completer resolver: keeps a future's completer, returns the future's tag. */
package futures;

public interface CompleterResolver {
    Object attachCompleter(Completer completer);
}
