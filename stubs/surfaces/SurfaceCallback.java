/* Stand-in for CameraX's surface result listener: told what became of a provided surface. */
package surfaces;

import android.view.Surface;

public interface SurfaceCallback {
    void onResult(int resultCode, Surface surface);
}
