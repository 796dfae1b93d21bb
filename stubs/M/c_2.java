/* Stand-in for CameraX's audio source: the state its buffer callbacks read and write. */
package M;

import androidx.camera.video.internal.BufferProvider;

import java.util.concurrent.Executor;

public class c_2 {
    public BufferProvider l;
    public Executor j;
    public scanner.MultiTypeHandler k;
    public m_2 d;
    public final n_2 e = new n_2();
    /** Started, start failed (and when), retry interval in nanoseconds, silenced. */
    public boolean i, o, r;
    public long p, f;
    public byte[] s;
    /** Last level timestamp, encoding (2 is 16-bit PCM), level. */
    public long u;
    public int v = 2;
    public double t;
    public int bufferRequests;

    public void c() {
        bufferRequests++;
    }
}
