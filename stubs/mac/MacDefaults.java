/* Stand-in for Tink's MAC parameter builders' default variants. */
package mac;

public final class MacDefaults {
    public static final MacVariant CMAC_DEFAULT = MacVariant.NO_PREFIX;
    public static final MacVariant HMAC_DEFAULT = MacVariant.NO_PREFIX;
}
