/* Stand-in for CameraX's silent audio stream: reads zeros while started. */
package M;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class n_2 implements f_2 {
    /** Started. */
    public final AtomicBoolean a = new AtomicBoolean(true);
    public boolean released;

    public void a() {
        released = true;
    }

    @Override
    public j_2 read(ByteBuffer buffer) {
        int size = buffer.remaining();
        buffer.duplicate().put(new byte[size]);
        return new j_2(size, System.nanoTime());
    }
}
