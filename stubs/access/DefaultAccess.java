/* Stand-in for the default access policy a snapshot holder starts with. */
package access;

public enum DefaultAccess {
    INSTANCE
}
