/* Stand-in for Tink's AES-SIV prefix converter: LEGACY has no variant here, an unset prefix maps to none. */
package aessiv;

import java.util.EnumMap;
import java.util.Map;

import keyproto.OutputPrefix;

public final class AesSivVariants {
    public static final Map<OutputPrefix, AesSivVariant> BY_PREFIX = new EnumMap<>(OutputPrefix.class);

    static {
        BY_PREFIX.put(OutputPrefix.UNKNOWN_PREFIX, null);
        BY_PREFIX.put(OutputPrefix.TINK, AesSivVariant.TINK);
        BY_PREFIX.put(OutputPrefix.CRUNCHY, AesSivVariant.CRUNCHY);
        BY_PREFIX.put(OutputPrefix.RAW, AesSivVariant.NO_PREFIX);
    }
}
