/* Stand-in for CameraX's video encoder session: its encoder, surface and release future. */
package androidx.camera.video;

import android.view.Surface;

import androidx.camera.video.internal.encoder.EncoderImpl;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class VideoEncoderSession {
    public EncoderImpl videoEncoder;
    public Surface activeSurface;
    /** Session state; 4 is configured with its surface. */
    public int state;
    public Executor callbackExecutor;
    public RecorderEncoderCallback encoderCallback;
    /** Completes with the encoder once it can be released. */
    public final CompletableFuture<Object> readyToReleaseFuture = new CompletableFuture<>();
}
