/* Stand-in for an HTTP client library's helper that rethrows fatal errors. */
package http;

public final class FatalErrors {
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) throw (VirtualMachineError) t;
        if (t instanceof LinkageError) throw (LinkageError) t;
    }
}
