/* Stand-in for Tink's OutputPrefixType proto enum; each value's number is its position. */
package keyproto;

public enum OutputPrefix {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY;

    public int getNumber() {
        return ordinal();
    }
}
