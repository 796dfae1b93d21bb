/* Stand-in for CameraX's small tasks: 6 runs a task on an executor, 16 reports an audio error to
 * a callback, 19 reports an audio source's level to a callback. */
package D1;

import java.util.concurrent.Executor;

import androidx.camera.core.impl.utils.futures.FutureCallback;

public class S_2 implements Runnable {
    private final int kind;
    private final Object a, b;

    public S_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((Executor) a).execute((Runnable) b);
        } else if (kind == 16) {
            ((FutureCallback) a).onFailure((Throwable) b);
        } else {
            ((FutureCallback) b).onSuccess(((M.c_2) a).t);
        }
    }
}
