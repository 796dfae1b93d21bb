/* Stand-in for the media library's ID3 frame predicate: which frames to decode. */
package id3;

public interface Id3FrameFilter {
    boolean accept(int majorVersion, int id0, int id1, int id2, int id3);
}
