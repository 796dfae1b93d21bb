/* Stand-in for Tink's MAC variants: what a MAC key puts before its tag. */
package mac;

import keyproto.OutputPrefix;

public enum MacVariant {
    TINK, CRUNCHY, LEGACY, NO_PREFIX;

    /** The variant of an output prefix, null for an unset one. */
    static MacVariant of(OutputPrefix prefix) {
        return prefix == OutputPrefix.UNKNOWN_PREFIX ? null : prefix == OutputPrefix.RAW ? NO_PREFIX : valueOf(prefix.name());
    }
}
