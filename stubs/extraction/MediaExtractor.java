/* Stand-in for the media library's extractor: reads one container format (only its type is used here). */
package extraction;

public interface MediaExtractor {
}
