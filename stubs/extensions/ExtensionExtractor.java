/* Stand-in for the media library's extractor type. */
package extensions;

public interface ExtensionExtractor {
}
