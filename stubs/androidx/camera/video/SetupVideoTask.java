/* Stand-in for CameraX's video encoder setup of a recorder: its retries and the setup it runs again. */
package androidx.camera.video;

import java.util.concurrent.Future;

public class SetupVideoTask {
    public final Recorder recorder;
    /** Retry limit and retries made. */
    public final int maxRetryCount;
    public int retryCount;
    public Future<?> retryFuture;
    public final Runnable setup;

    public SetupVideoTask(Recorder recorder, int retryLimit, Runnable setup) {
        this.recorder = recorder;
        this.maxRetryCount = retryLimit;
        this.setup = setup;
    }
}
