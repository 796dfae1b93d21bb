/* Stand-in for CameraX's audio stream, reading 16-bit PCM from the bytes it is given; without
 * bytes it cannot start. */
package M;

import java.nio.ByteBuffer;

public class m_2 implements f_2 {
    private final byte[] pcm;

    public m_2(byte[] pcm) {
        this.pcm = pcm;
    }

    public void c() throws e_2 {
        if (pcm == null) throw new e_2("No audio input");
    }

    @Override
    public j_2 read(ByteBuffer buffer) {
        int size = Math.min(buffer.remaining(), pcm.length);
        buffer.duplicate().put(pcm, 0, size);
        return new j_2(size, System.nanoTime());
    }
}
