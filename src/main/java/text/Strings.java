/*
 * Appends a number and suffix, returning the builder's whole text.
 */
package text;

/** String building helpers. */
public final class Strings {
    public static String append(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
