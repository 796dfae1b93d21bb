/* Stand-in for Tink's AES-SIV variant: what an AES-SIV key puts before its output. */
package aessiv;

public enum AesSivVariant {
    TINK, CRUNCHY, NO_PREFIX
}
