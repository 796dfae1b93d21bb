/* Stand-in for an HTTP client library's helper that rethrows fatal errors. */
package Ra;

public final class W_2 {
    public static void o(Throwable t) {
        if (t instanceof VirtualMachineError) throw (VirtualMachineError) t;
        if (t instanceof LinkageError) throw (LinkageError) t;
    }
}
