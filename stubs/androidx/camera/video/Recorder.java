/* Stand-in for CameraX's recorder: the state its encoder-setup callbacks read and write. */
package androidx.camera.video;

import android.view.Surface;

import androidx.camera.video.internal.encoder.EncoderImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class Recorder {
    /** Delay before an encoder setup is retried, in milliseconds. */
    public static final long RETRY_SETUP_VIDEO_DELAY_MS = 500;
    /** Error that finalizes a pending recording when the source is inactive. */
    public static final RuntimeException PENDING_RECORDING_ERROR_CAUSE_SOURCE_INACTIVE = new IllegalStateException("The video frame producer became inactive before any data was received.");

    public final Object lock = new Object();
    public Executor sequentialExecutor;
    public RecorderState state = RecorderState.CONFIGURING;
    /** Pending and active recordings. */
    public RecordingRecord pendingRecordingRecord;
    public RecordingRecord activeRecordingRecord;
    public EncoderImpl videoEncoder;
    public VideoEncoderSession videoEncoderSession;
    public VideoEncoderSession videoEncoderSessionToRelease;
    public Future<?> sourceNonStreamingTimeout;
    public Surface activeSurface;
    public Surface surfaceInUse;
    public Object l_2;
    public int sourceState;
    public boolean waitingForNewSurface;
    public int streamId;
    public Boolean resetWithRestart;

    public static void notifyEncoderSourceStopped(EncoderImpl encoder) {
        encoder.released = true;
    }

    /**
     * Only stores the state; CameraX's setState also rejects a repeat of the current state, saves
     * the non-pending state and publishes stream info.
     */
    public void setState(RecorderState state) {
        this.state = state;
    }

    public void setStreamId(int id) {
        streamId = id;
    }

    public void finalizePendingRecording(RecordingRecord recording, int code, Throwable cause) {
        recording.finalizedCode = code;
        recording.finalizedCause = cause;
    }

    public void setLatestSurface(Surface surface) {
        surfaceInUse = surface;
    }

    public void requestReset(boolean restart) {
        resetWithRestart = restart;
    }

    /** Leaves a pending state for the idle one. */
    public void restoreNonPendingState() {
        // Always goes to IDLING here, whereas CameraX returns to the non-pending state saved
        // before the pending one began.
        state = RecorderState.IDLING;
    }

    /** Makes the pending recording the active one. */
    public RecordingRecord makePendingRecordingActiveLocked(RecorderState pendingState) {
        activeRecordingRecord = pendingRecordingRecord;
        pendingRecordingRecord = null;
        state = pendingState == RecorderState.PENDING_PAUSED ? RecorderState.PAUSED : RecorderState.RECORDING;
        return activeRecordingRecord;
    }

    public void startRecording(RecordingRecord recording, boolean paused) {
        recording.started = true;
        recording.paused = paused;
    }

    public void setStarted(RecordingRecord recording, boolean started) {
        recording.started = started;
    }
}
