/*
 * Connects camera2 device callbacks to a single channel reply. On open it starts the preview
 * through ScanCamera.start and answers a map of texture id, preview width and preview height. A
 * failing start, a disconnect or a device error closes the camera and answers a CameraAccess
 * error. Clearing result after the first answer stops later callbacks from replying again.
 */
package plugin;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

import java.util.Map;

/** Replies to the call that opened the camera once: its texture id and preview size, or the error. */
public class CameraStateCallback extends CameraDevice.StateCallback {
    private final scanner.ScanCamera camera;
    private channel.CallResult result;

    public CameraStateCallback(int kind, scanner.ScanCamera camera, channel.CallResult result) {
        this.camera = camera;
        this.result = result;
    }

    @Override
    public void onOpened(CameraDevice device) {
        try {
            camera.start(device);
        } catch (CameraAccessException e) {
            fail(e.getMessage());
            return;
        }
        result.success(Map.of("textureId", camera.textureEntry.id, "previewWidth", camera.previewSize.getWidth(), "previewHeight", camera.previewSize.getHeight()));
        // A later disconnect or error still closes the camera but sends no second reply.
        result = null;
    }

    @Override
    public void onDisconnected(CameraDevice device) {
        fail("The camera was disconnected");
    }

    @Override
    public void onError(CameraDevice device, int error) {
        fail("Camera error " + error);
    }

    private void fail(String message) {
        camera.close();
        if (result != null) result.error("CameraAccess", message, null);
        result = null;
    }
}
