/* Stand-in for CameraX's recorder: the state its encoder-setup callbacks read and write. */
package J;

import android.view.Surface;

import androidx.camera.video.internal.encoder.EncoderImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class H_2 {
    /** Delay before an encoder setup is retried, in milliseconds. */
    public static final long m0 = 500;
    /** Error that finalizes a pending recording when the source is inactive. */
    public static final RuntimeException i0 = new IllegalStateException("The video frame producer became inactive before any data was received.");

    public final Object g = new Object();
    public Executor d;
    public G_2 i = G_2.CONFIGURING;
    /** Pending and active recordings. */
    public i_2 m;
    public i_2 o;
    public EncoderImpl D;
    public b0_2 Y;
    public b0_2 Z;
    public Future<?> W;
    public Surface z;
    public Surface surfaceInUse;
    public Object l_2;
    public int d0;
    public boolean h;
    public int streamId;
    public Boolean resetWithRestart;

    public static void p(EncoderImpl encoder) {
        encoder.released = true;
    }

    public void A(G_2 state) {
        i = state;
    }

    public void B(int id) {
        streamId = id;
    }

    public void i(i_2 recording, int code, Throwable cause) {
        recording.finalizedCode = code;
        recording.finalizedCause = cause;
    }

    public void z(Surface surface) {
        surfaceInUse = surface;
    }

    public void s(boolean restart) {
        resetWithRestart = restart;
    }

    /** Leaves a pending state for the idle one. */
    public void v() {
        i = G_2.IDLING;
    }

    /** Makes the pending recording the active one. */
    public i_2 o(G_2 pendingState) {
        o = m;
        m = null;
        i = pendingState == G_2.PENDING_PAUSED ? G_2.PAUSED : G_2.RECORDING;
        return o;
    }

    public void E(i_2 recording, boolean paused) {
        recording.started = true;
        recording.paused = paused;
    }

    public void G(i_2 recording, boolean started) {
        recording.started = started;
    }
}
