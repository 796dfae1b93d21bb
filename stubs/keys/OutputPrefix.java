/* Stand-in for Tink's output prefix type: what a key puts before its output. */
package keys;

public enum OutputPrefix {
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
