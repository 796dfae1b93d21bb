/*
 * Turns the camera permission answer into the channel reply: a non-null error code goes straight
 * to result.error with its description, otherwise ScanHandler.openCamera is left to open the
 * camera and answer result itself. A CameraAccessException thrown while opening is answered as a
 * CameraAccess error carrying the exception's message.
 */
package common;

import android.hardware.camera2.CameraAccessException;

/** The camera permission's answer for initialize: an error code becomes an error reply, none opens the camera. */
public class PermissionCallback {
    private final app.scan.ScanHandler handler;
    private final channel.Call call;
    private final channel.CallResult result;

    public PermissionCallback(app.scan.ScanHandler handler, channel.Call call, channel.CallResult result, int kind) {
        this.handler = handler;
        this.call = call;
        this.result = result;
    }

    public void onResult(String errorCode, String errorDescription) {
        if (errorCode != null) {
            result.error(errorCode, errorDescription, null);
            return;
        }
        try {
            handler.openCamera(result, call);
        } catch (CameraAccessException e) {
            result.error("CameraAccess", e.getMessage(), null);
        }
    }
}
