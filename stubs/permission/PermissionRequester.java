/* Stand-in for androidx.core's permission request: handed on to ActivityCompat. */
package permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionRequester {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
