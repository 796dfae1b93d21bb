/* Stand-in for CameraX's audio stream, reading 16-bit PCM from the bytes it is given; without
 * bytes it cannot start. */
package androidx.camera.video.internal.audio;

import java.nio.ByteBuffer;

public class AudioStreamImpl implements AudioStream {
    private final byte[] pcm;

    public AudioStreamImpl(byte[] pcm) {
        this.pcm = pcm;
    }

    public void start() throws AudioStreamException {
        if (pcm == null) throw new AudioStreamException("No audio input");
    }

    @Override
    public PacketInfo read(ByteBuffer buffer) {
        int size = Math.min(buffer.remaining(), pcm.length);
        buffer.duplicate().put(pcm, 0, size);
        return new PacketInfo(size, System.nanoTime());
    }
}
