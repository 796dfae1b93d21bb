/* Stand-in for CameraX's video encoder setup of a recorder: its retries and the setup it runs again. */
package J;

import java.util.concurrent.Future;

public class F_2 {
    public final H_2 g;
    /** Retry limit and retries made. */
    public final int a;
    public int b;
    public Future<?> f;
    public final Runnable setup;

    public F_2(H_2 recorder, int retryLimit, Runnable setup) {
        this.g = recorder;
        this.a = retryLimit;
        this.setup = setup;
    }
}
