/*
 * Builds one map per camera id, in the order the system camera manager lists the ids.
 */
package cameras;

import android.app.Activity;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The device's cameras for availableCameras: each one's name and lens facing. */
public final class CameraLister {
    private static final String[] FACINGS = {"front", "back", "external"};

    public static List<Map<String, Object>> availableCameras(Activity activity) throws CameraAccessException {
        CameraManager manager = activity.getSystemService(CameraManager.class);
        List<Map<String, Object>> cameras = new ArrayList<>();
        for (String id : manager.getCameraIdList()) {
            // LENS_FACING is used as an index into FACINGS, since the platform numbers front 0,
            // back 1 and external 2; a camera reporting 1 is listed as back.
            cameras.add(Map.of("name", id, "lensFacing", FACINGS[manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING)]));
        }
        return cameras;
    }
}
