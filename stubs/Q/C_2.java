/* Stand-in for CameraX's encoder input buffer: its bytes, timestamp, and submitted or cancelled. */
package Q;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class C_2 {
    public final ByteBuffer c;
    public final AtomicBoolean f = new AtomicBoolean();
    public long g;
    public Boolean submitted;

    public C_2(ByteBuffer buffer) {
        this.c = buffer;
    }

    public void b() {
        f.set(true);
        submitted = true;
    }

    public void a() {
        f.set(true);
        submitted = false;
    }
}
