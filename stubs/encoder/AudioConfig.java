/* Stand-in for CameraX's audio encoder configuration. */
package encoder;

import androidx.camera.core.impl.Timebase;

public record AudioConfig(String mimeType, int profile, Timebase inputTimebase, int bitrate, int sampleRate, int channelCount) {
}
