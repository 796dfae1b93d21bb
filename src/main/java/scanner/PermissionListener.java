/*
 * Takes the permission result for request code 9796 once and forwards it to
 * PermissionResultHandler: granted only when the first result is PERMISSION_GRANTED, otherwise a
 * cameraPermission error. Other codes and repeats return false, leaving them to other listeners.
 */
package scanner;

import android.content.pm.PackageManager;

/** Answers the scanner's camera permission request (9796) once, granted or not. */
public class PermissionListener implements widget.ListenerRegistry.Listener {
    private final PermissionResultHandler handler;
    private boolean answered;

    public PermissionListener(PermissionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 9796 || answered) return false;
        answered = true;
        // An empty grantResults array counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            handler.onResult(null, null);
        } else {
            handler.onResult("cameraPermission", "Camera permission not granted");
        }
        return true;
    }
}
