/* Stand-in for CameraX's silent audio stream: reads zeros while started. */
package androidx.camera.video.internal.audio;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * read ignores started and released, which CameraX's stream checks.
 */
public class SilentAudioStream implements AudioStream {
    /** Started. */
    public final AtomicBoolean started = new AtomicBoolean(true);
    public boolean released;

    public void release() {
        released = true;
    }

    @Override
    public PacketInfo read(ByteBuffer buffer) {
        int size = buffer.remaining();
        buffer.duplicate().put(new byte[size]);
        return new PacketInfo(size, System.nanoTime());
    }
}
