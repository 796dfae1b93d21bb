/* Stand-in for CameraX's encoder: its format, encoder info, pending entries and the state it is put in. */
package Q;

import android.media.MediaFormat;

import java.util.HashSet;
import java.util.Set;

public class A_2 implements m_2 {
    public final MediaFormat d;
    public final Object g;
    public final Set<j_2> n = new HashSet<>();
    public boolean started, paused, released;
    public int errorCode = -1;
    public Throwable error;

    public A_2(MediaFormat format, F_2 encoderInfo) {
        this.d = format;
        this.g = encoderInfo;
    }

    public void b(int code, String message, Throwable t) {
        errorCode = code;
        error = t;
    }

    public void k() {
        started = true;
        paused = false;
    }

    public void e() {
        paused = true;
    }
}
