/* Stand-in for the media library's stream extractor (only its type is used here). */
package streams;

import extraction.MediaExtractor;

public final class StreamExtractor implements MediaExtractor {
}
