/* Stand-in for CameraX's small tasks: 6 runs a task on an executor, 16 reports an audio error to
 * a callback, 19 reports an audio source's level to a callback. */
package exec;

import java.util.concurrent.Executor;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.video.internal.audio.AudioSource;

public class CameraXTask implements Runnable {
    private final int kind;
    private final Object primary, secondary;

    public CameraXTask(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((Executor) primary).execute((Runnable) secondary);
        } else if (kind == 16) {
            ((FutureCallback) primary).onFailure((Throwable) secondary);
        } else {
            ((FutureCallback) secondary).onSuccess(((AudioSource) primary).audioAmplitude);
        }
    }
}
