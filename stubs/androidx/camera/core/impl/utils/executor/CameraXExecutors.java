/* Stand-in for CameraX's executors: the main-thread one schedules work on the main looper. */
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public final class CameraXExecutors {
    private static final CameraXExecutors MAIN_THREAD = new CameraXExecutors();

    public static CameraXExecutors mainThreadExecutor() {
        return MAIN_THREAD;
    }

    /**
     * Returns a plain Future, not CameraX's ScheduledFuture with a delay.
     */
    public Future<?> schedule(Runnable command, long delay, TimeUnit unit) {
        FutureTask<Object> task = new FutureTask<>(command, null);
        new Handler(Looper.getMainLooper()).postDelayed(task, unit.toMillis(delay));
        return task;
    }
}
