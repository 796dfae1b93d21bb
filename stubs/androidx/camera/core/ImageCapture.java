/* Stand-in for CameraX's ImageCapture: its listener that drains an image reader. */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageCapture {
    /** Takes the latest image off the reader and closes it, so the reader never fills up. */
    public static void drainLatestImage(ImageReaderProxy imageReader) {
        try (AutoCloseable image = imageReader.acquireLatestImage()) {
        } catch (Exception e) {
            android.util.Log.e("ImageCapture", "Failed to acquire latest image.", e);
        }
    }
}
