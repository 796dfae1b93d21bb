/* Stand-in for CameraX's audio source: the state its buffer callbacks read and write. */
package androidx.camera.video.internal.audio;

import androidx.camera.video.internal.BufferProvider;

import java.util.concurrent.Executor;

public class AudioSource {
    public BufferProvider bufferProvider;
    public Executor callbackExecutor;
    public scanner.MultiTypeHandler audioSourceCallback;
    public AudioStreamImpl audioStream;
    public final SilentAudioStream silentAudioStream = new SilentAudioStream();
    /** Started, start failed (and when), retry interval in nanoseconds, silenced. */
    public boolean sendingAudio, inSilentStartState, muted;
    public long latestFailedStartTimeNs, startRetryIntervalNs;
    public byte[] zeroBytes;
    /** Last level timestamp, encoding (2 is 16-bit PCM), level. */
    public long amplitudeTimestamp;
    public int audioFormat = 2;
    public double audioAmplitude;
    public int bufferRequests;

    public void sendNextBufferRequest() {
        bufferRequests++;
    }
}
