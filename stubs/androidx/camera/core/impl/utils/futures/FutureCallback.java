/* Stand-in for CameraX's future callback: told a future's value or failure. */
package androidx.camera.core.impl.utils.futures;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
