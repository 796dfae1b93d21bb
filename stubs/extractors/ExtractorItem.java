/* Stand-in for the media library's extractor entry type (only its type is used here). */
package extractors;

public class ExtractorItem {
}
