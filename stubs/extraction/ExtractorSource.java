/* Stand-in for the media library's extractors factory: a new set of extractors on each call. */
package extraction;

public interface ExtractorSource {
    MediaExtractor[] createExtractors();
}
