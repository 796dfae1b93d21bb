/* Stand-in for the media library's extractor type. */
package L1;

public interface p_2 {
}
