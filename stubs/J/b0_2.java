/* Stand-in for CameraX's video encoder session: its encoder, surface and release future. */
package J;

import android.view.Surface;

import androidx.camera.video.internal.encoder.EncoderImpl;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class b0_2 {
    public EncoderImpl d;
    public Surface e;
    /** Session state; 4 is configured with its surface. */
    public int i;
    public Executor g;
    public u_2 h;
    /** Completes with the encoder once it can be released. */
    public final CompletableFuture<Object> l = new CompletableFuture<>();
}
