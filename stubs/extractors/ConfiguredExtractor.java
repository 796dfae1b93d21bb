/* Stand-in for the media library's configurable extractor: its subtitle parser factory and flags. */
package extractors;

import extraction.MediaExtractor;

public final class ConfiguredExtractor implements MediaExtractor {
    public final Object parserFactory;
    public final int flags;

    public ConfiguredExtractor(Object parserFactory, int flags) {
        this.parserFactory = parserFactory;
        this.flags = flags;
    }
}
