/* Stand-in for CameraX's encoder: its format, encoder info, pending entries and the state it is put in. */
package androidx.camera.video.internal.encoder;

import android.media.MediaFormat;

import java.util.HashSet;
import java.util.Set;

/**
 * start, pause and handleEncodeError only set fields; CameraX's encoder drives MediaCodec and
 * reports errors to callbacks.
 */
public class EncoderImpl implements Encoder {
    public final MediaFormat mediaFormat;
    public final Object encoderInfo;
    public final Set<EncodedDataImpl> encodedDataSet = new HashSet<>();
    public boolean started, paused, released;
    public int errorCode = -1;
    public Throwable error;

    public EncoderImpl(MediaFormat format, VideoEncoderInfoImpl encoderInfo) {
        this.mediaFormat = format;
        this.encoderInfo = encoderInfo;
    }

    public void handleEncodeError(int code, String message, Throwable t) {
        errorCode = code;
        error = t;
    }

    public void start() {
        started = true;
        paused = false;
    }

    public void pause() {
        paused = true;
    }
}
