/* Stand-in for CameraX's encoder profiles: duration, file format, audio and video profiles. */
package androidx.camera.core.impl;

import java.util.List;

public interface EncoderProfilesProxy {
    int getDefaultDurationSeconds();

    int getRecommendedFileFormat();

    List<Object> getAudioProfiles();

    List<VideoProfileProxy> getVideoProfiles();

    /**
     * Unlike CameraX's AutoValue class, this one has no value-based equals or hashCode and accepts
     * a null media type.
     */
    final class VideoProfileProxy {
        private final int codec, bitrate, frameRate, width, height, profile, bitDepth, chromaSubsampling, hdrFormat;
        private final String mediaType;

        private VideoProfileProxy(int codec, String mediaType, int bitrate, int frameRate, int width, int height, int profile, int bitDepth, int chromaSubsampling, int hdrFormat) {
            this.codec = codec;
            this.mediaType = mediaType;
            this.bitrate = bitrate;
            this.frameRate = frameRate;
            this.width = width;
            this.height = height;
            this.profile = profile;
            this.bitDepth = bitDepth;
            this.chromaSubsampling = chromaSubsampling;
            this.hdrFormat = hdrFormat;
        }

        public static VideoProfileProxy create(int codec, String mediaType, int bitrate, int frameRate, int width, int height, int profile, int bitDepth, int chromaSubsampling, int hdrFormat) {
            return new VideoProfileProxy(codec, mediaType, bitrate, frameRate, width, height, profile, bitDepth, chromaSubsampling, hdrFormat);
        }

        public int getCodec() { return codec; }
        public String getMediaType() { return mediaType; }
        public int getBitrate() { return bitrate; }
        public int getFrameRate() { return frameRate; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public int getProfile() { return profile; }
        public int getBitDepth() { return bitDepth; }
        public int getChromaSubsampling() { return chromaSubsampling; }
        public int getHdrFormat() { return hdrFormat; }
    }

    final class ImmutableEncoderProfilesProxy implements EncoderProfilesProxy {
        private final int defaultDurationSeconds, recommendedFileFormat;
        private final List<Object> audioProfiles;
        private final List<VideoProfileProxy> videoProfiles;

        private ImmutableEncoderProfilesProxy(int defaultDurationSeconds, int recommendedFileFormat, List<Object> audioProfiles, List<VideoProfileProxy> videoProfiles) {
            this.defaultDurationSeconds = defaultDurationSeconds;
            this.recommendedFileFormat = recommendedFileFormat;
            this.audioProfiles = audioProfiles;
            this.videoProfiles = videoProfiles;
        }

        /**
         * Keeps the given lists as they are, whereas CameraX stores unmodifiable copies, so later
         * changes to them show through.
         */
        public static ImmutableEncoderProfilesProxy create(int defaultDurationSeconds, int recommendedFileFormat, List<Object> audioProfiles, List<VideoProfileProxy> videoProfiles) {
            return new ImmutableEncoderProfilesProxy(defaultDurationSeconds, recommendedFileFormat, audioProfiles, videoProfiles);
        }

        public int getDefaultDurationSeconds() { return defaultDurationSeconds; }
        public int getRecommendedFileFormat() { return recommendedFileFormat; }
        public List<Object> getAudioProfiles() { return audioProfiles; }
        public List<VideoProfileProxy> getVideoProfiles() { return videoProfiles; }
    }
}
