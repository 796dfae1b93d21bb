/* Stand-in for CameraX's encoder input buffer: its bytes, timestamp, and submitted or cancelled. */
package androidx.camera.video.internal.encoder;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class InputBuffer {
    public final ByteBuffer byteBuffer;
    public final AtomicBoolean terminated = new AtomicBoolean();
    public long presentationTimeUs;
    public Boolean submitted;

    public InputBuffer(ByteBuffer buffer) {
        this.byteBuffer = buffer;
    }

    public void submit() {
        terminated.set(true);
        submitted = true;
    }

    public void cancel() {
        terminated.set(true);
        submitted = false;
    }
}
