/*
 * Gathers many unrelated callback and helper roles in one class: the int kind picks the role, and
 * the untyped fields primary and secondary hold that role's collaborators, cast to the needed
 * types inside each method. Roles include HTTP call adaptation and callback relays, CameraX
 * recorder callbacks for encoder setup, release and audio buffer filling, emoji span building,
 * lazy component creation, extractor loading, event-record serialization, encoder-profile lookup
 * with device overrides, and a method-channel handler that queues image scans. Each constructor
 * fixes kind and fills the two fields, so an instance must be used only through the methods of the
 * role it was built for; the others would cast the fields to types they do not hold. onSuccess and
 * onFailure are shared by several roles and switch on kind, with the default branch treating the
 * instance as an encoded-data callback.
 */
package scanner;

import http.FatalErrors;
import http.Response;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.widget.EditText;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.utils.SizeUtil;
import androidx.camera.video.Recorder;
import androidx.camera.video.RecorderEncoderCallback;
import androidx.camera.video.RecorderState;
import androidx.camera.video.RecordingRecord;
import androidx.camera.video.SetupVideoRetry;
import androidx.camera.video.SetupVideoTask;
import androidx.camera.video.VideoEncoderSession;
import androidx.camera.video.VideoSpec;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.AudioStreamException;
import androidx.camera.video.internal.audio.AudioStreamImpl;
import androidx.camera.video.internal.audio.PacketInfo;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk;
import androidx.camera.video.internal.config.VideoConfigUtil;
import androidx.camera.video.internal.encoder.EncodedDataImpl;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InputBuffer;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.video.internal.encoder.MediaCodecCallback;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;
import androidx.core.util.Preconditions;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

// One class playing several roles; `kind` selects which one an instance plays.
public class MultiTypeHandler implements FutureCallback, components.ComponentProvider, emoji.EmojiProcessCallback, OnCompleteListener, http.CallAdapter, http.Callback, http.RawCallback, EncoderProfilesProvider, roles.HandlerRole, channel.CallHandler {
    /**
     * Fixed at construction. onSuccess and onFailure branch on it (2, 3, 5 and 10, with any other
     * value taken as encoded-data cleanup); the other methods ignore it and rely on which
     * constructor filled primary and secondary.
     */
    public final int kind;

    /**
     * Role-specific collaborators whose real types depend on the constructor used. Only primary is
     * reassigned after construction, by handleEmoji when it creates the span wrapper.
     */
    public Object primary;
    public Object secondary;

    /**
     * Stores the collaborators in argument order; the four-argument constructor takes them the
     * other way round.
     */
    public MultiTypeHandler(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builds a new component on every call from the held context and the lazily resolved
     * dependency. The ComponentConfig is always made with argument 4 here, whatever config was
     * given to the constructor.
     */
    @Override
    public Object get() {
        Context context = ((components.AppContextHolder) primary).context;
        components.ComponentDependency dependency = (components.ComponentDependency) ((components.LazyDependency) secondary).get();
        components.ComponentConfig config = new components.ComponentConfig(4);
        return new components.ConfiguredComponent(context, dependency, config);
    }

    /**
     * primary holds the response Type when this instance acts as a call adapter; adapt reads its
     * executor from secondary.
     */
    @Override
    public Type responseType() {
        return (Type) primary;
    }

    /**
     * With no executor the call is returned unchanged, so its callbacks run wherever the call
     * delivers them; otherwise the call is wrapped so that callbacks are handed to that executor.
     */
    @Override
    public Object adapt(http.Call call) {
        Executor executor = (Executor) secondary;

        if (executor == null) {
            return call;
        }
        return new http.ExecutorCallbackCall(executor, call);
    }

    /**
     * Parsing happens first, and a parse failure goes to onFailure instead of onResponse, so the
     * callback receives exactly one of the two unless throwIfFatal rethrows.
     */
    @Override
    public void onRawResponse(http.RawResponse rawResponse) {
        http.Callback callback = (http.Callback) primary;
        http.RawClientCall call = (http.RawClientCall) secondary;

        Response response;
        try {
            response = call.parseResponse(rawResponse);
        } catch (Throwable t) {
            // Each catch here calls throwIfFatal before anything else, then reports or prints, so
            // an ordinary exception never leaves this method.
            FatalErrors.throwIfFatal(t);
            try {
                callback.onFailure(call, t);
            } catch (Throwable t2) {
                FatalErrors.throwIfFatal(t2);
                t2.printStackTrace();
            }
            return;
        }
        // onResponse runs outside the parsing try block, so an exception it throws is printed
        // rather than turned into an onFailure call.
        try {
            callback.onResponse(call, response);
        } catch (Throwable t) {
            FatalErrors.throwIfFatal(t);
            t.printStackTrace();
        }
    }

    /**
     * Dispatches on kind; in each branch primary and secondary hold what that role's constructor
     * stored, and the throwable is the failure of the future or request this instance was
     * registered on.
     */
    @Override
    public void onFailure(Throwable t) {
        switch (kind){
            // Counterpart of onSuccess case 2: the completer fails with the same throwable.
            case 2:
                ((futures.Completer) primary).setException(t);
                break;
            case 3:
                // Release-future failures are only logged; no recorder state changes.
                Logger.d("Recorder", "Error in ReadyToReleaseFuture: " + t);
                break;
            case 5:
            {
                Logger.w("Recorder", "VideoEncoder Setup error: " + t, t);
                SetupVideoTask setup = (SetupVideoTask) secondary;
                // Setup is retried after the delay RETRY_SETUP_VIDEO_DELAY_MS until retryCount reaches maxRetryCount. The scheduled future is
                // kept in retryFuture.
                if (setup.retryCount < setup.maxRetryCount) {
                    // retryCount grows before each retry is scheduled. Example: with retryCount
                    // starting at 0 and maxRetryCount 3, failures one to three each schedule a
                    // retry and the fourth failure reaches the else branch.
                    setup.retryCount++;
                    // The delay is timed on the main-thread executor, while the scheduled task
                    // carries the recorder's sequentialExecutor along with the retry task, so the
                    // retry is tied to the recorder's own executor.
                    SetupVideoRetry retryTask = new SetupVideoRetry(9, this);
                    Executor executor = ((Recorder) setup.recorder).sequentialExecutor;
                    long retryDelay = Recorder.RETRY_SETUP_VIDEO_DELAY_MS;
                    setup.retryFuture = CameraXExecutors.mainThreadExecutor()
                            .schedule(new exec.CameraXTask(6, executor, retryTask), retryDelay, TimeUnit.MILLISECONDS);
                } else {
                    // Retries are exhausted: the recorder moves to ERROR under its lock, and a
                    // pending recording is detached while the lock is held but finalized only
                    // after it is released.
                    Recorder recorder = (Recorder) setup.recorder;
                    RecordingRecord pendingRecording = null;
                    synchronized (recorder.lock) {
                        // States are matched by ordinal. Ordinals 1 and 2 also take the pending
                        // recording and then fall through to the same ERROR transition as 0; 3 to
                        // 7 treat a setup error as impossible, and any other ordinal leaves the
                        // recorder untouched.
                        switch (recorder.state.ordinal()) {
                            case 1:
                            case 2:
                                pendingRecording = recorder.pendingRecordingRecord;
                                recorder.pendingRecordingRecord = null;
                                // fall through
                            case 0:
                                recorder.setStreamId(-1);
                                recorder.setState(RecorderState.ERROR);
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                throw new AssertionError("Encountered encoder setup error while in unexpected state " + recorder.state + ": " + t);
                            default:
                                break;
                        }
                    }
                    // Finalizing outside the synchronized block, with code 7 and the setup error
                    // as cause, keeps that call off the recorder lock.
                    if (pendingRecording != null) {
                        recorder.finalizePendingRecording(pendingRecording, 7, t);
                    }
                }
                break;
            }
            case 10:
            {
                // The callback is stale when the source has since switched to another
                // BufferProvider; then the failure is ignored entirely.
                AudioSource audioSource = (AudioSource) this.secondary;
                if (audioSource.bufferProvider != (BufferProvider) this.primary) {
                    break;
                }
                Logger.d("AudioSource", "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state.");
                // An IllegalStateException is only logged; any other failure is forwarded to the
                // audio source callback on its callback executor, and only when both are set.
                if (!(t instanceof IllegalStateException)) {
                    Executor executor = audioSource.callbackExecutor;
                    MultiTypeHandler audioCallback = audioSource.audioSourceCallback;
                    if (executor != null && audioCallback != null) {
                        executor.execute(new exec.CameraXTask(16, audioCallback, t));
                    }
                }
                break;
            }
            default:
            {
                // Default role, an encoded-data callback: the data item leaves the encoder's
                // encodedDataSet on failure as on success, then a MediaCodec.CodecException is
                // reported with code 1 and anything else with code 0.
                MediaCodecCallback encoderOwner = (MediaCodecCallback) secondary;
                encoderOwner.encoder.encodedDataSet.remove((EncodedDataImpl) this.primary);
                EncoderImpl encoder = encoderOwner.encoder;
                if (t instanceof MediaCodec.CodecException) {
                    encoder.handleEncodeError(1, t.getMessage(), t);
                } else {
                    encoder.handleEncodeError(0, t.getMessage(), t);
                }
                break;
            }
        }
    }

    /**
     * An I/O failure goes straight to the callback's onFailure; an exception thrown by that
     * callback is printed, not rethrown, unless throwIfFatal throws.
     */
    @Override
    public void onRawFailure(IOException e) {
        try {
            ((http.Callback) primary).onFailure((http.RawClientCall) secondary, e);
        } catch (Throwable t) {
            FatalErrors.throwIfFatal(t);
            t.printStackTrace();
        }
    }

    /**
     * The task's outcome is not read, so success and failure alike drop the completed source from
     * the registry.
     */
    @Override
    public void onComplete(Task task) {
        components.PendingSourceRegistry registry = (components.PendingSourceRegistry) primary;
        components.PendingSource completedSource = (components.PendingSource) secondary;
        // Removal happens under the same lock sourcesLock that pendingSources is used with.
        synchronized (registry.sourcesLock) {
            registry.pendingSources.remove(completedSource);
        }
    }

    /**
     * Always returns true. primary, when null, is filled lazily on the first element that needs a
     * span, so for text with no such element getResult returns whatever primary held, null if it
     * started null.
     */
    @Override
    public boolean handleEmoji(CharSequence sourceText, int index, int nextIndex, emoji.EmojiElement glyphElement) {
        // Elements with bit value 4 set in flags get no span; true is returned without adding one.
        boolean hasReplacement = (glyphElement.flags & 4) > 0;
        if (hasReplacement) {
            return true;
        }

        emoji.SpannableWrapper spannable = (emoji.SpannableWrapper) primary;
        if (spannable == null) {
            // A Spannable input is wrapped directly, so spans go onto the caller's own text; any
            // other CharSequence is first copied into a new SpannableString.
            primary = new emoji.SpannableWrapper(sourceText instanceof Spannable ? (Spannable) sourceText : new SpannableString(sourceText));
        }

        // The span covers index up to nextIndex, the range the emoji processor reported for this
        // element.
        emoji.EmojiSpan span = new emoji.EmojiSpan(glyphElement);
        ((emoji.SpannableWrapper) primary).setSpan(span, index, nextIndex, 33);
        return true;
    }

    /**
     * Returns the wrapper handleEmoji built or reused; no copy is made.
     */
    @Override
    public Object getResult() {
        return (emoji.SpannableWrapper) primary;
    }

    /**
     * The AtomicBoolean in secondary records that the extension class was not found; once set,
     * every later call skips the lookup and returns null. While it stays false the lookup is
     * repeated on each call, under the flag's monitor so concurrent first calls do not race.
     */
    public extraction.MediaExtractor createExtractor(Object... constructorParams) {
        Constructor constructor = null;
        synchronized (((AtomicBoolean) secondary)) {
            if (!((AtomicBoolean) secondary).get()) {
                try {
                    constructor = ((extensions.ExtensionLoader) primary).getConstructor();
                } catch (ClassNotFoundException e) {
                    // Extension not found.
                    ((AtomicBoolean) secondary).set(true);
                } catch (Exception e) {
                    // Any failure other than a missing class is treated as an error rather than as
                    // absence, and the flag stays false.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }

        if (constructor == null) {
            // Extension not found.
            return null;
        }

        // newInstance runs outside the lock; the arguments must fit the constructor's parameters,
        // or the reflection error is wrapped in an IllegalStateException.
        try {
            return (extraction.MediaExtractor) constructor.newInstance(constructorParams);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * Mirrors onFailure's dispatch on kind, with the completed future's value in result.
     */
    @Override
    public void onSuccess(Object result) {
        switch (kind){
            case 2:
            {
                // Completes with the value held in secondary, not with result, which this role
                // ignores.
                futures.Completer completer = (futures.Completer) primary;
                completer.set(secondary);
            }
                break;
            case 3:
            {
                // A null encoder means there is nothing to release, so the recorder is left alone.
                Encoder releasedEncoder = (Encoder) result;
                Logger.d("Recorder", "VideoEncoder can be released: " + releasedEncoder);
                if (releasedEncoder == null) {
                    break;
                }
                    Recorder recorder = (Recorder) secondary;
                    // cancel(false) returns true only if the non-streaming timeout had not yet
                    // finished or been cancelled; only then is the source-stopped notice sent, and
                    // only for the encoder that is still current.
                    Future future = recorder.sourceNonStreamingTimeout;
                    if (future != null && future.cancel(false)) {
                        EncoderImpl videoEncoder = recorder.videoEncoder;
                        if (videoEncoder != null && videoEncoder == releasedEncoder) {
                            Recorder.notifyEncoderSourceStopped(videoEncoder);
                        }
                    }
                    // The released session is handed to the recorder for release, the surface is
                    // cleared, and a reset is requested.
                    recorder.videoEncoderSessionToRelease = (VideoEncoderSession) primary;
                    recorder.setLatestSurface(null);
                    recorder.requestReset(false);
            }
                break;
            case 5:
            {
                // Runs when encoder creation for the session completes; a null encoder ends the
                // handling without touching the recorder.
                Encoder createdEncoder = (Encoder) result;
                Logger.d("Recorder", "VideoEncoder is created. " + createdEncoder);
                if (createdEncoder == null) {
                    break;
                }
                    VideoEncoderSession activeSetup = ((Recorder) ((SetupVideoTask) secondary).recorder).videoEncoderSession;
                    VideoEncoderSession setup = (VideoEncoderSession) primary;
                    // Both checks reject a stale callback: the session must still be the
                    // recorder's current one, and no encoder may be installed yet.
                    Preconditions.checkState(activeSetup == setup);
                    Preconditions.checkState(((Recorder) ((SetupVideoTask) secondary).recorder).videoEncoder == null);
                    Recorder recorder = (Recorder) ((SetupVideoTask) secondary).recorder;
                    recorder.videoEncoder = setup.videoEncoder;
                    ((VideoEncoderInfoImpl) recorder.videoEncoder.encoderInfo).getSupportedBitrateRange();
                    MediaFormat mediaFormat = recorder.videoEncoder.mediaFormat;
                    if (mediaFormat.containsKey("bitrate")) {
                        mediaFormat.getInteger("bitrate");
                    }
                    Surface surface = null;
                    // The surface is passed on only when setup.state equals 4. Otherwise recorder.activeSurface is
                    // cleared to null.
                    if (setup.state == 4) {
                        surface = setup.activeSurface;
                    }
                    // activeSurface and the latest surface are set together, to the session's
                    // surface or to null.
                    recorder.activeSurface = surface;
                    recorder.setLatestSurface(surface);
                    RecorderEncoderCallback encoderCallback = new RecorderEncoderCallback(recorder);
                    // Callback executor and encoder callback are stored on the session before the
                    // release listener is registered. That listener is a kind-3 handler built with
                    // the four-argument constructor, so its secondary is the recorder and its
                    // primary the session, as onSuccess case 3 expects.
                    Executor executor = setup.callbackExecutor = recorder.sequentialExecutor;
                    setup.encoderCallback = encoderCallback;
                    // nonCancellationPropagating means cancelling the future the listener is
                    // attached to does not cancel the session's readyToReleaseFuture itself.
                    Futures.addCallback(Futures.nonCancellationPropagating(setup.readyToReleaseFuture), new MultiTypeHandler(3, recorder, setup, false), executor);
                    final Recorder currentRecorder = (Recorder) ((SetupVideoTask) secondary).recorder;

                    // Decisions are made under the recorder lock and acted on after it is
                    // released; these locals carry the outcome out of the synchronized block.
                    boolean startPaused = false;
                    boolean resumeActiveRecording = false;
                    RecordingRecord recordingToStart = null;
                    RecordingRecord recordingToFinalize = null;
                    RuntimeException finalizeError = null;
                    int finalizeErrorCode = 0;
                    synchronized (currentRecorder.lock) {
                        int state = currentRecorder.state.ordinal();
                        // Ordinal 0 moves to IDLING; 1 and 2 act on a pending recording, with 2
                        // starting it paused; 3 and 7 are invalid; 6 is allowed only while waiting
                        // for a new surface; 8 only logs.
                        switch (state) {
                            case 0:
                                currentRecorder.setState(RecorderState.IDLING);
                                break;
                            case 1:
                            case 2:
                                startPaused = state == 2;
                                if (currentRecorder.l_2 == null) {
                                    // With no l_2 yet and sourceState equal to 3, the pending recording is
                                    // finalized with code 4 and PENDING_RECORDING_ERROR_CAUSE_SOURCE_INACTIVE instead of being started.
                                    if (currentRecorder.sourceState == 3) {
                                        recordingToFinalize = currentRecorder.pendingRecordingRecord;
                                        currentRecorder.pendingRecordingRecord = null;
                                        currentRecorder.restoreNonPendingState();
                                        finalizeError = Recorder.PENDING_RECORDING_ERROR_CAUSE_SOURCE_INACTIVE;
                                        finalizeErrorCode = 4;
                                    } else {
                                        // The pending record becomes active while the lock is
                                        // held; startRecording itself runs after the lock is
                                        // released.
                                        recordingToStart = currentRecorder.makePendingRecordingActiveLocked(currentRecorder.state);
                                    }
                                }
                                break;
                            case 3:
                            case 7:
                                throw new AssertionError("Incorrectly invoke onConfigured() in state " + currentRecorder.state);
                            case 4:
                            case 5:
                                startPaused = state == 5;
                                Preconditions.checkState(false, "Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording");
                                resumeActiveRecording = true;
                                break;
                            case 6:
                                if(!currentRecorder.waitingForNewSurface) {
                                    throw new AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.");
                                }
                                break;
                            case 8:
                                Logger.e("Recorder", "onConfigured() was invoked when the Recorder had encountered error");
                                break;
                            default:
                                break;
                        }
                    }
                    // At most one follow-up runs; when none was chosen the state change above is
                    // the whole effect.
                    if (resumeActiveRecording) {
                        currentRecorder.setStarted(currentRecorder.activeRecordingRecord, true);
                        currentRecorder.videoEncoder.start();
                        if (startPaused) {
                            currentRecorder.videoEncoder.pause();
                        }
                    } else if (recordingToStart != null) {
                        currentRecorder.startRecording(recordingToStart, startPaused);
                    } else if (recordingToFinalize != null) {
                        currentRecorder.finalizePendingRecording(recordingToFinalize, finalizeErrorCode, finalizeError);
                    }
            }
                break;
            case 10:
            {
                // Fills one encoder input buffer per granted request and then asks for the next,
                // so successive successes form a read loop that continues while the source is
                // sending.
                InputBuffer inputBuffer = (InputBuffer) result;
                AudioSource audioSource = (AudioSource) this.secondary;
                // Only a started source whose current provider is still the one this callback was
                // made for fills the buffer. Otherwise the buffer is handed back unused through
                // cancel().
                if (audioSource.sendingAudio && audioSource.bufferProvider == (BufferProvider) this.primary) {
                    AudioStreamImpl audioStream = audioSource.audioStream;
                    SilentAudioStream silentStream = audioSource.silentAudioStream;
                    // inSilentStartState means the real stream failed to start and the silent
                    // stream stands in for it; a failed start time must then have been recorded.
                    if (audioSource.inSilentStartState) {
                        Preconditions.checkState(audioSource.latestFailedStartTimeNs > 0);
                        // After the stream failed to start, a new start is tried only once at
                        // least startRetryIntervalNs nanoseconds have passed since latestFailedStartTimeNs. A failed try resets latestFailedStartTimeNs, so
                        // retries stay spaced by startRetryIntervalNs.
                        if (System.nanoTime() - audioSource.latestFailedStartTimeNs >= audioSource.startRetryIntervalNs) {
                            Preconditions.checkState(audioSource.inSilentStartState);
                            try {
                                audioStream.start();
                                Logger.d("AudioSource", "Retry start AudioStream succeed");
                                // On a successful retry the silent stream is released and marked
                                // stopped, and from this buffer on the real stream is read.
                                silentStream.release();
                                silentStream.started.set(false);
                                audioSource.inSilentStartState = false;
                            } catch (AudioStreamException e) {
                                Logger.w("AudioSource", "Retry start AudioStream failed", e);
                                audioSource.latestFailedStartTimeNs = System.nanoTime();
                            }
                        }
                    }
                    // While inSilentStartState stays set, the silent stream fills the buffer so the encoder keeps
                    // receiving data.
                    AudioStream readStream = audioSource.inSilentStartState ? silentStream : audioStream;
                    // The terminated flag is checked before reading and again before submitting,
                    // since a buffer already submitted or cancelled may not be filled again.
                    if (inputBuffer.terminated.get()) {
                        throw new IllegalStateException("The buffer is submitted or canceled.");
                    }
                    ByteBuffer byteBuffer = inputBuffer.byteBuffer;
                    PacketInfo packetInfo = readStream.read(byteBuffer);
                    int sizeInBytes = packetInfo.sizeInBytes;
                    // A read of zero or fewer bytes cancels the buffer instead of submitting it,
                    // but the next buffer is still requested below.
                    if (sizeInBytes > 0) {
                        if (audioSource.muted) {
                            byte[] silence = audioSource.zeroBytes;
                            if (silence == null || silence.length < sizeInBytes) {
                                audioSource.zeroBytes = new byte[sizeInBytes];
                            }
                            // When muted is set, the bytes just read are overwritten with the first
                            // sizeInBytes bytes of zeroBytes. The position is then restored so the data
                            // still starts where the read began. zeroBytes is only ever grown, never
                            // shrunk.
                            int position = byteBuffer.position();
                            byteBuffer.put(audioSource.zeroBytes, 0, sizeInBytes);
                            byteBuffer.limit(byteBuffer.position()).position(position);
                        }
                        Executor executor2 = audioSource.callbackExecutor;
                        long timestampNs = packetInfo.timestampNs;
                        // Level updates are throttled. One is made only when the packet timestamp
                        // is at least 200 past the one recorded in amplitudeTimestamp.
                        if (executor2 != null && timestampNs - audioSource.amplitudeTimestamp >= 200) {
                            audioSource.amplitudeTimestamp = timestampNs;
                            MultiTypeHandler audioCallback = audioSource.audioSourceCallback;
                            // The level is computed only when audioFormat is 2, reading the bytes
                            // as 16-bit samples: the peak absolute sample divided by 32767, so a
                            // peak of 16384 gives about 0.5.
                            if (audioSource.audioFormat == 2) {
                                ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
                                double maxAmplitude = 0.0;
                                while (asShortBuffer.hasRemaining()) {
                                    maxAmplitude = Math.max(maxAmplitude, Math.abs(asShortBuffer.get()));
                                }
                                audioSource.audioAmplitude = maxAmplitude / 32767.0d;
                                if (audioCallback != null) {
                                    executor2.execute(new exec.CameraXTask(19, audioSource, audioCallback));
                                }
                            }
                        }
                        // The limit is set to position plus sizeInBytes so exactly the bytes read
                        // are submitted; with position 0 and 2048 bytes read, the limit becomes
                        // 2048.
                        byteBuffer.limit(byteBuffer.position() + sizeInBytes);
                        // Example: a timestamp of 1,500,000 ns becomes 1500 us. A negative result
                        // fails checkArgument before the buffer is submitted.
                        long micros = TimeUnit.NANOSECONDS.toMicros(timestampNs);
                        if (inputBuffer.terminated.get()) {
                            throw new IllegalStateException("The buffer is submitted or canceled.");
                        }
                        Preconditions.checkArgument(micros >= 0);
                        inputBuffer.presentationTimeUs = micros;
                        inputBuffer.submit();
                    } else {
                        Logger.w("AudioSource", "Unable to read data from AudioStream.");
                        inputBuffer.cancel();
                    }
                    // Requested after both submit and cancel, which keeps the read loop going as
                    // long as the source is sending and the provider is unchanged.
                    audioSource.sendNextBufferRequest();
                }
                else {
                    // The buffer is returned unused and no next request is made, which ends the
                    // read loop for this provider.
                    inputBuffer.cancel();
                }
                break;
            }
            // A delivered data item also leaves encodedDataSet, as in onFailure's default branch.
            default:
                ((MediaCodecCallback) secondary).encoder.encodedDataSet.remove((EncodedDataImpl) this.primary);
                break;
        }
    }

    /**
     * One stream pair, made by the kind-25 constructor, is reused for every record; reset drops
     * the previous record's bytes, so each returned array holds only this entry, and calls on one
     * instance must not overlap.
     */
    public byte[] serializeRecord(metadata.EventMessage entry) {
        ByteArrayOutputStream byteStream = (ByteArrayOutputStream) primary;
        byteStream.reset();
        DataOutputStream dataStream = (DataOutputStream) secondary;

        try {
            // writeBytes keeps only the low 8 bits of each char, so characters above U+00FF do not
            // survive. Each string ends with a 0 byte, so schemeIdUri and value must not contain one if the
            // record is to be split back apart. Example: schemeIdUri "ab", value "c" and a 3-byte messageData give
            // 2+1+1+1+8+8+3 = 24 bytes.
            dataStream.writeBytes(entry.schemeIdUri);
            dataStream.writeByte(0);
            dataStream.writeBytes(entry.value);
            dataStream.writeByte(0);
            // DataOutputStream writes each long as 8 big-endian bytes, durationMs before id;
            // messageData follows with no length prefix, so it runs to the end of the array.
            dataStream.writeLong(entry.durationMs);
            dataStream.writeLong(entry.id);
            dataStream.write(entry.messageData);
            dataStream.flush();
            return byteStream.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Both provider methods go through getEncoderProfile, so an override decides hasProfile as
     * well as getAll.
     */
    @Override
    public EncoderProfilesProxy getAll(int quality) {
        return this.getEncoderProfile(quality);
    }

    @Override
    public boolean hasProfile(int qualityConstant) {
        return this.getEncoderProfile(qualityConstant) != null;
    }

    /**
     * An entry in the override map wins even when it maps to null, because containsKey is tested
     * rather than the value; qualities missing from the map, or every quality when secondary is
     * null, fall back to the provider in primary.
     */
    public EncoderProfilesProxy getEncoderProfile(int qualityConstant) {
        Map<Integer, EncoderProfilesProxy> overriddenProfiles = (Map<Integer, EncoderProfilesProxy>) this.secondary;

        // First, return overriding profiles if exists.
        if (overriddenProfiles != null) {
            if (overriddenProfiles.containsKey(qualityConstant)) {
                return overriddenProfiles.get(qualityConstant);
            }
        }

        // Otherwise, return the profiles from provider.
        return ((EncoderProfilesProvider) this.primary).getAll(qualityConstant);
    }

    /**
     * Same as the three-argument constructor with the collaborators given in the other order: the
     * second argument becomes secondary. The boolean only selects this overload and is not stored.
     */
    public MultiTypeHandler(int kind, Object secondary, Object primary, boolean swapped) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Leaves primary and secondary null.
     */
    public MultiTypeHandler(int kind, boolean unset) {
        this.kind = kind;
    }

    /**
     * config is not used; get() builds its own components.ComponentConfig on each call.
     */
    public MultiTypeHandler(components.AppContextHolder contextHolder, components.LazyDependency dependencyProvider, components.ComponentConfig config) {
        this.kind = 12;
        this.primary = contextHolder;
        this.secondary = dependencyProvider;
    }

    /**
     * parts.second becomes primary and parts.first becomes secondary.
     */
    public MultiTypeHandler(media.PartPair parts) {
        this.kind = 11;
        this.primary = parts.second;
        this.secondary = parts.first;
    }

    /**
     * Kind 25 gets a ByteArrayOutputStream with 512 bytes of initial capacity and a
     * DataOutputStream over it, the pair serializeRecord expects; every other kind gets a
     * ReentrantLock in primary and an insertion-ordered LinkedHashMap in secondary.
     */
    public MultiTypeHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
            {
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.primary = stream;
                this.secondary = new DataOutputStream(stream);
                return;
            }
            default:
                this.primary = new ReentrantLock();
                this.secondary = new LinkedHashMap<Object, Object>();
                return;
        }
    }

    /**
     * Pairs the source with a kind-20 instance, which by the int constructor holds a ReentrantLock
     * and a LinkedHashMap.
     */
    public MultiTypeHandler(roles.LockedMapSource source) {
        this.kind = 23;
        MultiTypeHandler lockedMap = new MultiTypeHandler(20);

        this.primary = source;
        this.secondary = lockedMap;
    }

    /**
     * Produces four decimal strings from the quadruple in primary; fields 1, -2, 30 and 0 give
     * "1", "-2", "30" and "0".
     */
    public String[] toIntegerStrings() {
        Integer first = ((tuples.IntQuadruple) this.primary).first;
        Integer second = ((tuples.IntQuadruple) this.primary).second;
        Integer third = ((tuples.IntQuadruple) this.primary).third;
        // The output order is first, second, third, fourth. A null field fails when unboxed.
        Iterable values = kotlin.collections.ArraysKt.asList(new Integer[]{first, second, third, ((tuples.IntQuadruple) this.primary).fourth});
        // collectionSizeOrDefault takes the list's size, 4 here, and uses 10 only for an iterable
        // that is not a collection.
        Collection<String> strings = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));

        for (Object value : values) {
            strings.add(String.valueOf(((Number) value).intValue()));
        }

        return strings.toArray(new String[0]);
    }

    /**
     * Reads the pair from secondary, not primary as toIntegerStrings does; first 5 and second -7
     * give "5" and "-7".
     */
    public String[] toLongStrings() {
        Long first = ((tuples.LongPair) this.secondary).first;
        Long[] values = new Long[]{first, ((tuples.LongPair) this.secondary).second};
        Collection<String> strings = new ArrayList<>(2);

        for (int index = 0; index < 2; index++) {
            // Both fields must be non-null. The output order is first, then second.
            strings.add(String.valueOf(values[index].longValue()));
        }

        return strings.toArray(new String[0]);
    }

    /**
     * Installs an emoji text watcher and a shared editable factory. The factory is a single
     * instance for the process, made with double-checked locking: the outer null test skips the
     * lock once it exists, the inner one keeps two threads from each creating one.
     */
    public MultiTypeHandler(EditText et) {
        this.kind = 22;
        this.primary = et;
        emoji.EmojiTextWatcher watcher = new emoji.EmojiTextWatcher(et);
        this.secondary = watcher;
        et.addTextChangedListener(watcher);
        if (emoji.EmojiEditableFactory.instance == null) {
            synchronized (emoji.EmojiEditableFactory.instanceLock) {
                if (emoji.EmojiEditableFactory.instance == null) {
                    emoji.EmojiEditableFactory factory = new emoji.EmojiEditableFactory();
                    try {
                        // The class is loaded without being initialized. When it is absent, watcherClass
                        // stays unset and the factory is still installed.
                        emoji.EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                emoji.EmojiEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // The watcher class is optional; go on without it.
                    }
                    emoji.EmojiEditableFactory.instance = factory;
                }
            }
        }
        // Every EditText passed here gets the same factory instance.
        et.setEditableFactory(emoji.EmojiEditableFactory.instance);
    }

    /**
     * Only secondary is set; primary stays null.
     */
    public MultiTypeHandler(media.HandlerTarget target) {
        this.kind = 6;
        this.secondary = target;
    }

    /**
     * The not-found flag starts false, so the first createExtractor call performs the lookup.
     */
    public MultiTypeHandler(extensions.ExtensionLoader extensionLoader) {
        this.kind = 8;
        this.primary = extensionLoader;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Each of the three methods validates its argument on the calling thread, then hands the work
     * and the result to a task on the scanner's single-thread executor, so scans run one at a
     * time.
     */
    @Override
    public void onMethodCall(channel.Call call, channel.CallResult result) {
        ImageScanner plugin = (ImageScanner) primary;
        if (call.method.equals("scanImagePath")) {
            // A missing path is error 1001; a path that is not an existing regular file succeeds
            // at once with an empty string instead of failing.
            String string = (String) call.argument("path");
            if (string == null) {
                result.error("1001", "please enter your file path", null);
            } else if (new File(string).isFile()) {
                plugin.executor.execute(new PictureScan(
                        plugin,
                        string,
                        result,
                        0
                ));
            } else {
                result.success("");
            }
        } else if (call.method.equals("scanImageUrl")) {
            // The URL is checked only for null before it goes to PictureScan, which gets 1 here
            // where the path case passes 0.
            String url = (String) call.argument("url");
            if (url == null) {
                result.error("1002", "please enter your url", null);
            } else {
                plugin.executor.execute(new PictureScan(plugin, url, result, 1));
            }
        } else if (call.method.equals("scanImageMemory")) {
            // The bytes arrive under the key uint8list; a null value gives error 1003.
            byte[] bytes = (byte[]) call.argument("uint8list");
            if (bytes == null) {
                result.error("1003", "uint8list is not null", null);
            } else {
                plugin.executor.execute(new BytesScan(plugin, bytes, result));
            }
        } else {
            // Any other method name reports notImplemented.
            result.notImplemented();
        }
    }

    /**
     * Kind 0 keeps the messenger and a suffix computed once here rather than on each use.
     */
    public MultiTypeHandler(channel.Messenger messenger, String suffix) {
        this.kind = 0;
        this.primary = messenger;
        // A non-empty suffix becomes a dotted suffix, so "camera" gives ".camera". An empty one adds
        // nothing.
        this.secondary = suffix.isEmpty() ? "" : ".".concat(suffix);
    }

    /**
     * Relays the failure to the wrapped callback on the ExecutorCallbackCall's executor; the
     * relays differ only in the payload and the code passed, 14 here and 13 in onResponse.
     */
    @Override
    public void onFailure(http.Call call, Throwable t) {
        ((http.ExecutorCallbackCall) this.secondary).callbackExecutor.execute(new http.CallbackTask(this, (http.Callback) primary, t, 14));
    }

    @Override
    public void onResponse(http.Call call, Response response) {
        ((http.ExecutorCallbackCall) this.secondary).callbackExecutor.execute(new http.CallbackTask(this, (http.Callback) primary, response, 13));
    }

    /**
     * Wires the scanner: an ImageScanner with a decoder, a single-thread executor and a Handler,
     * this instance as handler on the scan method channel, a platform view factory, and a separate
     * camera handler on a second channel. new Handler() binds to the calling thread's Looper, so
     * this must run on a thread that has one.
     */
    public MultiTypeHandler(androidx.fragment.app.N_2 act, channel.Messenger messenger, io.flutter.embedding.engine.FlutterEngine flutterEngine, plugin.BindingHolder bindingHolder, io.flutter.embedding.engine.renderer.FlutterRenderer renderer, io.flutter.plugin.platform.PlatformViewRegistry platformViews) {
        this.kind = 28;
        ImageScanner imageScanner = new ImageScanner(act);
        imageScanner.decoder = new CodeDecoder();
        imageScanner.executor = Executors.newSingleThreadExecutor();
        imageScanner.handler = new Handler();

        this.primary = imageScanner;
        channel.MethodChannel channel = new channel.MethodChannel(messenger, "com.scanner_dev/r_scan");

        this.secondary = channel;
        // Registering this instance means onMethodCall later finds the ImageScanner in primary.
        channel.setMethodCallHandler(this);

        platformViews.registerViewFactory("com.scanner_dev/r_scan_view", new ScanViewFactory(messenger));

        app.scan.ScanHandler cameraHandler = new app.scan.ScanHandler(renderer, act, new core.PermissionState(), bindingHolder, messenger, null);
        (new channel.MethodChannel(messenger, "com.scanner_dev/r_scan_camera/method")).setMethodCallHandler(cameraHandler);
   }

   /**
    * With no ExtraSupportedQualityQuirk, secondary stays null and every lookup goes to the
    * provider. With one quirk an override map is built; more than one fails the check.
    */
   public MultiTypeHandler(CameraInfoInternal cameraInfoInternal, EncoderProfilesProvider encoderProfilesProvider, Quirks quirks) {
        this.kind = 19;

        this.primary = encoderProfilesProvider;
        List<ExtraSupportedQualityQuirk> extraSupportedResolutionQuirks = quirks.getAll(ExtraSupportedQualityQuirk.class);
        if (!extraSupportedResolutionQuirks.isEmpty()) {
            VideoEncoderInfoImpl encoderInfo = null;
            Map<Integer, EncoderProfilesProxy> overriddenProfiles = null;
            Preconditions.checkState(extraSupportedResolutionQuirks.size() == 1);
            // Overrides are derived for one device brand and model only; on every other device the
            // map is empty, so lookups still reach the provider.
            if ("motorola".equalsIgnoreCase(Build.BRAND) && "moto c".equalsIgnoreCase(Build.MODEL)) {
                // Only when camera "1" has no profile for quality 4 is one derived, from the first
                // video profile of quality 1.
                if ("1".equals(cameraInfoInternal.getCameraId()) && !encoderProfilesProvider.hasProfile(4)) {
                    EncoderProfilesProxy baseProfiles = encoderProfilesProvider.getAll(1);
                    EncoderProfilesProxy.VideoProfileProxy baseVideoProfile;
                    if (baseProfiles != null && !baseProfiles.getVideoProfiles().isEmpty()) {
                        baseVideoProfile = baseProfiles.getVideoProfiles().get(0);
                    } else {
                        baseVideoProfile = null;
                    }
                    // Without a base video profile no override is made and secondary stays null.
                    if (baseVideoProfile != null) {
                        VideoEncoderConfig encoderConfig = VideoConfigUtil.toVideoEncoderConfig(baseVideoProfile);
                        try {
                            encoderInfo = encoder.VideoEncoderInfoLookup.find(encoder.EncoderConfigs.getMimeType(encoderConfig), null);
                        } catch (InvalidConfigException e) {
                            Logger.w("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
                        }
                        Range bitrateRange = encoderInfo != null ? encoderInfo.getSupportedBitrateRange() : VideoSpec.BITRATE_RANGE_AUTO;
                        Size targetSize = SizeUtil.RESOLUTION_480P;
                        // The bitrate is rescaled from the base profile's size to 480p, keeping
                        // bit depth and frame rate. It is bounded by the encoder's bitrate range,
                        // or by VideoSpec.BITRATE_RANGE_AUTO when no encoder info is found.
                        int bitrate = VideoConfigUtil.scaleAndClampBitrate(baseVideoProfile.getBitrate(), baseVideoProfile.getBitDepth(), baseVideoProfile.getBitDepth(),
                                baseVideoProfile.getFrameRate(), baseVideoProfile.getFrameRate(), targetSize.getWidth(), baseVideoProfile.getWidth(),
                                targetSize.getHeight(), baseVideoProfile.getHeight(), bitrateRange);
                        EncoderProfilesProxy.VideoProfileProxy scaledVideoProfile = EncoderProfilesProxy.VideoProfileProxy.create(baseVideoProfile.getCodec(),
                                baseVideoProfile.getMediaType(), bitrate, baseVideoProfile.getFrameRate(), targetSize.getWidth(), targetSize.getHeight(),
                                baseVideoProfile.getProfile(), baseVideoProfile.getBitDepth(), baseVideoProfile.getChromaSubsampling(),
                                baseVideoProfile.getHdrFormat());
                        // The scaled profiles keep the base's default duration, file format and
                        // audio profiles; only the video profile list is replaced.
                        EncoderProfilesProxy.ImmutableEncoderProfilesProxy scaledProfiles = EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(baseProfiles.getDefaultDurationSeconds(),
                                baseProfiles.getRecommendedFileFormat(), baseProfiles.getAudioProfiles(),
                                Collections.singletonList(scaledVideoProfile));
                        HashMap<Integer, EncoderProfilesProxy> extraProfiles = new HashMap<>();
                        overriddenProfiles = extraProfiles;
                        extraProfiles.put(4, scaledProfiles);
                        Size baseSize = new Size(baseVideoProfile.getWidth(), baseVideoProfile.getHeight());
                        // The scaled profiles also replace quality 1 when 480p covers more pixels
                        // than the base; a 352x288 base, 101,376 pixels, is smaller than any 480p
                        // size, so both 4 and 1 then map to them.
                        if (SizeUtil.getArea(targetSize) > SizeUtil.getArea(baseSize)) {
                            extraProfiles.put(1, scaledProfiles);
                        }
                    }
                }
            } else {
                overriddenProfiles = Collections.emptyMap();
            }

            if (overriddenProfiles != null) {
                // A new HashMap copies the entries, so secondary holds its own map even when the
                // source was the immutable empty map.
                this.secondary = new HashMap<>(overriddenProfiles);
            }
        }
    }

}
