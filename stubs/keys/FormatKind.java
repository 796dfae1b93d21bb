/* Stand-in for Tink's key material type: what kind of key a serialized key holds. */
package keys;

public enum FormatKind {
    UNKNOWN_KEYMATERIAL,
    SYMMETRIC,
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC,
    REMOTE
}
