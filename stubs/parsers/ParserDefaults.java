/* Stand-in for the media library's default subtitle parser factory. */
package parsers;

public final class ParserDefaults {
    public static final ParserDefaults FACTORY = new ParserDefaults();
}
