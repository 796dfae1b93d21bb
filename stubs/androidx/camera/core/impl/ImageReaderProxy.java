/* Stand-in for CameraX's image reader: hands out the images the camera wrote. */
package androidx.camera.core.impl;

public interface ImageReaderProxy {
    AutoCloseable acquireLatestImage();

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }
}
